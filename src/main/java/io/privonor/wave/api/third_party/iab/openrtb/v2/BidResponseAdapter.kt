/*
 * Converts BidResponse messages to and from protobuf bytes under Wire's ProtoAdapter contract. The
 * size, both encode overloads and decode cover the same six tags, handing tag 2 to SeatBid.ADAPTER
 * as a repeated field and tag 6 to NoBidReason.ADAPTER. Bytes under tags this adapter does not
 * handle are collected into unknownFields on decode and written back on encode, so a round trip
 * keeps them.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import io.privonor.wave.ProtoUtils
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidResponse.SeatBid
import kotlin.reflect.KClass
import okio.ByteString

class BidResponseAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<BidResponse>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidResponse",
  syntax = syntax,
  identity = null,
  sourceFile = "third_party/iab/openrtb/v2/core.proto"
) {
  /**
   * Adds key, length and payload bytes for each set field, and a null optional adds nothing. For
   * id = "abc", tag 1 costs one key byte (1 shl 3 or 2 = 10), one length byte and three data
   * bytes, so 5.
   */
  override fun encodedSize(value: BidResponse): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += SeatBid.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seatbid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bidid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cur)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.customdata)
    size += NoBidReason.ADAPTER.encodedSizeWithTag(6, value.nbr)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: BidResponse) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    SeatBid.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seatbid)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidid)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cur)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customdata)
    NoBidReason.ADAPTER.encodeWithTag(writer, 6, value.nbr)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer builds its output from the end, so fields go in descending tag order with
   * unknown fields first, which gives the same final layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidResponse) {
    writer.writeBytes(value.unknownFields)
    NoBidReason.ADAPTER.encodeWithTag(writer, 6, value.nbr)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.customdata)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cur)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidid)
    SeatBid.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seatbid)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Tags may arrive in any order: a repeated tag 1 keeps its last value, while each tag 2 appends
   * one more SeatBid.
   */
  override fun decode(reader: ProtoReader): BidResponse {
    var id: String? = null
    val seatbid = ProtoUtils.newListCheckingNotNull(reader, "reader") as MutableList<SeatBid>
    var bidid: String? = null
    var cur: String? = null
    var customdata: String? = null
    var nbr: NoBidReason? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> seatbid.add(SeatBid.ADAPTER.decode(reader))
        3 -> bidid = ProtoAdapter.STRING.decode(reader)
        4 -> cur = ProtoAdapter.STRING.decode(reader)
        5 -> customdata = ProtoAdapter.STRING.decode(reader)
        // An nbr number with no NoBidReason constant, say 99, is kept as a varint unknown field
        // under tag 6 instead of failing the decode; nbr stays null and encode writes the number
        // back through unknownFields.
        6 -> try {
          nbr = NoBidReason.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // Input without tag 1 throws here, since id cannot be null.
    return BidResponse(
      id = id ?: throw missingRequiredFields(id, "id"),
      seatbid = seatbid,
      bidid = bidid,
      cur = cur,
      customdata = customdata,
      nbr = nbr,
      unknownFields = unknownFields
    )
  }

  /**
   * Drops unknown bytes and redacts each SeatBid through its own adapter; the string fields and
   * nbr are copied unchanged.
   */
  override fun redact(`value`: BidResponse): BidResponse = value.copy(
    seatbid = value.seatbid.redactElements(SeatBid.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
