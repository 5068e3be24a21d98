/*
 * Converts the BidRequest.Imp.Pmp.Deal message to and from protobuf bytes under Wire's
 * ProtoAdapter contract. The size, forward encode, reverse encode and decode cover the same six
 * tags: a string id, a double floor, its currency, two repeated string lists and an AuctionType
 * enum at tag 6. Tags the adapter does not handle are carried in unknownFields, so re-encoding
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
import io.privonor.wave.ProtoUtils
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest.Imp.Pmp.Deal
import kotlin.reflect.KClass
import okio.ByteString

class DealAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Deal>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Imp.Pmp.Deal",
  syntax = syntax,
  identity = null,
  sourceFile = "third_party/iab/openrtb/v2/core.proto"
) {
  /**
   * A set bidfloor costs 9 bytes, one key byte for tag 2 with the fixed64 wire type plus eight
   * payload bytes. Each string in wseat or wadomain is counted with its own key, so the seats "a"
   * and "bb" add 3 + 4 = 7.
   */
  override fun encodedSize(value: Deal): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.bidfloor)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bidfloorcur)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.wseat)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.wadomain)
    size += AuctionType.ADAPTER.encodedSizeWithTag(6, value.at)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Deal) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.bidfloor)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidfloorcur)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.wseat)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.wadomain)
    AuctionType.ADAPTER.encodeWithTag(writer, 6, value.at)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward encode in reverse tag order, unknown fields first, because this writer
   * fills its buffer from the end; the resulting bytes match the forward layout.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Deal) {
    writer.writeBytes(value.unknownFields)
    AuctionType.ADAPTER.encodeWithTag(writer, 6, value.at)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.wadomain)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.wseat)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bidfloorcur)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.bidfloor)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Scalar tags overwrite, so the last occurrence wins, while tags 4 and 5 append each string in
   * the order it arrives.
   */
  override fun decode(reader: ProtoReader): Deal {
    var id: String? = null
    var bidfloor: Double? = null
    var bidfloorcur: String? = null
    val wseat = ProtoUtils.newListCheckingNotNull(reader, "reader") as MutableList<String>
    val wadomain = mutableListOf<String>()
    var at: AuctionType? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> bidfloor = ProtoAdapter.DOUBLE.decode(reader)
        3 -> bidfloorcur = ProtoAdapter.STRING.decode(reader)
        4 -> wseat.add(ProtoAdapter.STRING.decode(reader))
        5 -> wadomain.add(ProtoAdapter.STRING.decode(reader))
        // An auction type number with no AuctionType constant is stored as a varint unknown field
        // under tag 6, leaving at null, so the value survives a re-encode instead of aborting the
        // decode.
        6 -> try {
          at = AuctionType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // A Deal without tag 1 throws here, since id cannot be null.
    return Deal(
      id = id ?: throw missingRequiredFields(id, "id"),
      bidfloor = bidfloor,
      bidfloorcur = bidfloorcur,
      wseat = wseat,
      wadomain = wadomain,
      at = at,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknownFields is cleared; id, floor, currency, both lists and at are copied as they are.
   */
  override fun redact(`value`: Deal): Deal = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
