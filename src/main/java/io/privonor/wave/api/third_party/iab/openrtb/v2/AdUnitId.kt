/*
 * Maps the ad unit ids 1 through 5 to enum constants for protobuf encoding through the companion
 * adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.AdUnitIdAdapter
import kotlin.jvm.JvmStatic

enum class AdUnitId(
  override val `value`: Int
) : WireEnum {
  PAID_SEARCH_UNIT(1),

  RECOMMENDATION_WIDGET(2),

  PROMOTED_LISTING(3),

  IAB_IN_AD_NATIVE(4),

  ADUNITID_CUSTOM(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdUnitId> = AdUnitIdAdapter(
      AdUnitId::class,
      Syntax.PROTO_2
    )

    @JvmStatic
    fun fromValue(`value`: Int): AdUnitId? = when (value) {
      1 -> PAID_SEARCH_UNIT
      2 -> RECOMMENDATION_WIDGET
      3 -> PROMOTED_LISTING
      4 -> IAB_IN_AD_NATIVE
      5 -> ADUNITID_CUSTOM
      else -> null
    }
  }
}
