/*
 * Lists the integer-coded reasons for not bidding as a Wire protobuf enum with contiguous codes 0
 * through 10, plus an adapter and a reverse lookup exposed to Java as statics.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.NoBidReasonAdapter

public enum class NoBidReason(
  override val value: Int,
) : WireEnum {
  UNKNOWN_ERROR(0),
  TECHNICAL_ERROR(1),
  INVALID_REQUEST(2),
  KNOWN_WEB_SPIDER(3),
  SUSPECTED_NONHUMAN_TRAFFIC(4),
  CLOUD_DATACENTER_PROXYIP(5),
  UNSUPPORTED_DEVICE(6),
  BLOCKED_PUBLISHER(7),
  UNMATCHED_USER(8),
  DAILY_READER_CAP(9),
  DAILY_DOMAIN_CAP(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NoBidReason> =
        NoBidReasonAdapter(NoBidReason::class,
        Syntax.PROTO_2,
        UNKNOWN_ERROR)

    /**
     * Maps each code to its constant with an explicit when, so any value outside 0 to 10, such as
     * 11 or -1, returns null instead of throwing, and callers must handle an unknown code.
     */
    @JvmStatic
    public fun fromValue(value: Int): NoBidReason? = when(value) {
      0 -> UNKNOWN_ERROR
      1 -> TECHNICAL_ERROR
      2 -> INVALID_REQUEST
      3 -> KNOWN_WEB_SPIDER
      4 -> SUSPECTED_NONHUMAN_TRAFFIC
      5 -> CLOUD_DATACENTER_PROXYIP
      6 -> UNSUPPORTED_DEVICE
      7 -> BLOCKED_PUBLISHER
      8 -> UNMATCHED_USER
      9 -> DAILY_READER_CAP
      10 -> DAILY_DOMAIN_CAP
      else -> null
    }
  }
}
