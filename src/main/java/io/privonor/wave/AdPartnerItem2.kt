package io.privonor.wave

/**
 * Base class for entries of the consent partner list
 */
abstract class AdPartnerItem2(
  val position: Int,
  val key: String,
  val name: String,
  val enabled: Boolean
) {
  open val partnerKey: String get() = key
  open val partnerName: String get() = name
}
