/*
 * Wire enum adapter for BannerAdType that maps a decoded integer to its constant through
 * BannerAdType.fromValue.
 */
package io.privonor.wave

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import io.privonor.wave.api.third_party.iab.openrtb.v2.BannerAdType
import kotlin.reflect.KClass

public class BannerAdTypeAdapter(
  enumClass: KClass<BannerAdType>,
  syntax: Syntax,
  default: BannerAdType? = null,
) : EnumAdapter<BannerAdType>(enumClass, syntax, default) {
  /**
   * A null result marks an integer with no matching constant.
   */
  override fun fromValue(`value`: Int): BannerAdType? = BannerAdType.fromValue(value)
}
