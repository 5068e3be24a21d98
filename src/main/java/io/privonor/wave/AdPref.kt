/*
 * Holds one consent preference row: its key, titles and descriptions, its ConsentSection, and
 * flags for switch states and visibility.
 */
package io.privonor.wave

public data class AdPref(
  val key: String,
  val title: String,
  val type: ConsentSection,
  val switchEnabled: Boolean,
  val legIntSwitchEnabled: Boolean,
  val hasVendorWithLegInt: Boolean,
  val switchVisible: Boolean,
  val description: String,
  val vendorText: String,
  val showLearnMore: Boolean,
  val legDescription: String?,
  val legIntTitle: String?,
  val vendorPurposeVisible: Boolean
)
