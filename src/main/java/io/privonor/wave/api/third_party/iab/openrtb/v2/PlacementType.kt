/*
 * Wire protobuf enum for placement types coded 1 to 4, with no constant at 0, and an adapter built
 * without the extra constant argument that the zero-based enums here pass.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.OpenRtbPlacementTypeAdapter

public enum class PlacementType(
  override val value: Int,
) : WireEnum {
  IN_FEED(1),
  ATOMIC_UNIT(2),
  OUTSIDE(3),
  RECOMMENDATION(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlacementType> =
        OpenRtbPlacementTypeAdapter(PlacementType::class,
        Syntax.PROTO_2)

    /**
     * Returns null for 0 and for any value above 4.
     */
    @JvmStatic
    public fun fromValue(value: Int): PlacementType? = when(value) {
      1 -> IN_FEED
      2 -> ATOMIC_UNIT
      3 -> OUTSIDE
      4 -> RECOMMENDATION
      else -> null
    }
  }
}
