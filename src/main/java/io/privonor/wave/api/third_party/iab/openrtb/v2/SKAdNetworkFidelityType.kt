/*
 * Wire protobuf enum with two fidelity types coded 0 and 1, where VIEW_THROUGH_ADS holds 0 and is
 * the extra constant passed to the adapter.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.SkAdNetworkFidelityAdapter

public enum class SKAdNetworkFidelityType(
  override val value: Int,
) : WireEnum {
  VIEW_THROUGH_ADS(0),
  STOREKIT_RENDERED_ADS(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SKAdNetworkFidelityType> =
        SkAdNetworkFidelityAdapter(SKAdNetworkFidelityType::class,
        Syntax.PROTO_2,
        VIEW_THROUGH_ADS)

    /**
     * Only 0 and 1 resolve to a constant, and 2 or any other number returns null.
     */
    @JvmStatic
    public fun fromValue(value: Int): SKAdNetworkFidelityType? = when(value) {
      0 -> VIEW_THROUGH_ADS
      1 -> STOREKIT_RENDERED_ADS
      else -> null
    }
  }
}
