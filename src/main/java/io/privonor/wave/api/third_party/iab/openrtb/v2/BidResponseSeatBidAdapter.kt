/*
 * Converts one seat's group of bids in a bid response between protobuf wire bytes and
 * BidResponse.SeatBid, with a repeated Bid list, a seat string and a group number. Unknown fields
 * are kept and written back, and both encode orders mirror each other.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import kotlin.reflect.KClass

@Suppress("DEPRECATION")
public class BidResponseSeatBidAdapter(fieldEncoding: FieldEncoding, type: KClass<BidResponse.SeatBid>?, syntax: Syntax) : ProtoAdapter<BidResponse.SeatBid>(fieldEncoding, type, "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse.SeatBid", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  /**
   * Each tag 1 appends one Bid decoded by its own adapter. seat and group stay null when absent,
   * and take the later value when repeated. Unknown tags are set aside and collected with the
   * token once the loop ends at -1.
   */
  override fun decode(reader: ProtoReader): BidResponse.SeatBid {
    var seat: String? = null
    var group: Int? = null
    val bid = ArrayList<BidResponse.SeatBid.Bid>()
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when(tag) {
        -1 -> {
          break
        }
        1 -> {
          bid.add(BidResponse.SeatBid.Bid.ADAPTER.decode(reader))
        }
        2 -> {
          seat = ProtoAdapter.STRING.decode(reader)
        }
        3 -> {
          group = ProtoAdapter.UINT32.decode(reader)
        }
        else -> {
          reader.readUnknownField(tag)
        }
      }
    }
    return BidResponse.SeatBid(
      seat = seat, 
      group = group, 
      bid = bid, 
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Writes the bids first under tag 1, then seat and group, then the unknown fields. Null fields
   * and an empty bid list write nothing.
   */
  override fun encode(writer: ProtoWriter, `value`: BidResponse.SeatBid) {
    BidResponse.SeatBid.Bid.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bid)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seat)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Has to match encode field for field, because it supplies the length prefix when this message
   * is nested in another.
   */
  override fun encodedSize(`value`: BidResponse.SeatBid): Int {
    var size = value.unknownFields.size
    size += BidResponse.SeatBid.Bid.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.seat)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.group)
    return size
  }

  /**
   * Redacts each Bid through its adapter and clears the unknown fields; seat and group are kept as
   * they are.
   */
  override fun redact(`value`: BidResponse.SeatBid): BidResponse.SeatBid = value.copy(
    bid = value.bid.redactElements(BidResponse.SeatBid.Bid.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Mirrors the forward encode in reverse for a writer that fills from the end, so the resulting
   * bytes come out in the same order.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidResponse.SeatBid) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seat)
    BidResponse.SeatBid.Bid.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bid)
  }
}
