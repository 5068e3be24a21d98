/*
 * Wire protobuf enum for ad protocol versions coded 1 to 10, where the codes do not follow version
 * order: the wrapper variants of 1.0 to 3.0 sit at 4 to 6, while 4.0 takes 7.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.ProtocolAdapter

public enum class Protocol(
  override val value: Int,
) : WireEnum {
  VAST_1_0(1),
  VAST_2_0(2),
  VAST_3_0(3),
  VAST_1_0_WRAPPER(4),
  VAST_2_0_WRAPPER(5),
  VAST_3_0_WRAPPER(6),
  VAST_4_0(7),
  VAST_4_0_WRAPPER(8),
  DAAST_1_0(9),
  DAAST_1_0_WRAPPER(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Protocol> =
        ProtocolAdapter(Protocol::class,
        Syntax.PROTO_2)

    /**
     * Because the codes are not in version order, comparing values does not rank versions, and any
     * number outside 1 to 10 returns null.
     */
    @JvmStatic
    public fun fromValue(value: Int): Protocol? = when(value) {
      1 -> VAST_1_0
      2 -> VAST_2_0
      3 -> VAST_3_0
      4 -> VAST_1_0_WRAPPER
      5 -> VAST_2_0_WRAPPER
      6 -> VAST_3_0_WRAPPER
      7 -> VAST_4_0
      8 -> VAST_4_0_WRAPPER
      9 -> DAAST_1_0
      10 -> DAAST_1_0_WRAPPER
      else -> null
    }
  }
}
