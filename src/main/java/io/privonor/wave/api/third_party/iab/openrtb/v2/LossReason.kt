/*
 * Defines the integer-coded reasons a bid lost or was filtered out, as a Wire protobuf enum whose
 * value property is the number written on the wire. The codes fall in three blocks with gaps
 * between them: 0 to 10, 100 to 104 and 200 to 214. The companion exposes an adapter and a lookup
 * from number back to constant, both reachable from Java as statics.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import io.privonor.wave.LossReasonAdapter
import io.privonor.wave.LossReasonMapper

public enum class LossReason(
  override val value: Int,
) : WireEnum {
  BID_WON(0),
  INTERNAL_ERROR(1),
  IMP_EXPIRED(2),
  INVALID_BID(3),
  INVALID_DEAL_ID(4),
  INVALID_AUCTION_ID(5),
  INVALID_ADOMAIN(6),
  MISSING_MARKUP(7),
  MISSING_CREATIVE_ID(8),
  MISSING_PRICE(9),
  MISSING_MIN_CREATIVE_APPROVAL_DATA(10),
  BID_BELOW_FLOOR(100),
  BID_BELOW_DEAL_FLOOR(101),
  LOST_HIGHER_BID(102),
  LOST_PMP_DEAL(103),
  SEAT_BLOCKED(104),
  CREATIVE_REASON_UNKNOWN(200),
  CREATIVE_PENDING(201),
  CREATIVE_DISAPPROVED(202),
  CREATIVE_SIZE(203),
  CREATIVE_FORMAT(204),
  CREATIVE_ADVERTISER_EXCLUSION(205),
  CREATIVE_APP_EXCLUSION(206),
  CREATIVE_NOT_SECURE(207),
  CREATIVE_LANGUAGE_EXCLUSION(208),
  CREATIVE_CATEGORY_EXCLUSION(209),
  CREATIVE_ATTRIBUTE_EXCLUSION(210),
  CREATIVE_ADTYPE_EXCLUSION(211),
  CREATIVE_ANIMATION_LONG(212),
  CREATIVE_NOT_ALLOWED_PMP(213),
  CREATIVE_FILTERED_INVALID_SKADNETWORK(214),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LossReason> =
        LossReasonAdapter(LossReason::class,
        Syntax.PROTO_2,
        BID_WON)

    /**
     * Unlike the other enums in this package, lookup is delegated to LossReasonMapper rather than
     * an inline when, so what a code in a gap such as 11 or 150 yields depends on that mapper.
     */
    @JvmStatic
    public fun fromValue(value: Int): LossReason? {
      return LossReasonMapper.lossReasonFromCode(value)
    }
  }
}
