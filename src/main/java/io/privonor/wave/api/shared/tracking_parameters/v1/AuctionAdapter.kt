/*
 * Converts TrackingParameters.Auction between its object form and the protobuf wire format.
 * encodedSize works out the byte count, the two encode overloads write tags 1 to 6 followed by the
 * unknown bytes, and decode rebuilds the object from a reader. The nested Timestamp and Name
 * fields are handled by delegating to their own adapters. Tags this adapter does not know, and
 * enum numbers it cannot map, are carried through as unknown fields so that re-encoding keeps
 * them.
 */
package io.privonor.wave.api.shared.tracking_parameters.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields

import kotlin.reflect.KClass

import okio.ByteString

class AuctionAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
  ) : ProtoAdapter<TrackingParameters.Auction>(
  fieldEncoding,
  type,
  "type.googleapis.com/shared.tracking_parameters.v1.TrackingParameters.Auction",
  syntax,
  null,
  "shared/tracking_parameters/v1/tracking_parameters.proto"
) {
  /**
   * The total is the preserved unknown bytes plus each field's tagged size. It has to match what
   * encode writes, so any field added there must also be counted here.
   */
  override fun encodedSize(`value`: TrackingParameters.Auction): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bid_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imp_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.bidder_name)
    size += io.privonor.wave.api.shared.timestamp.v1.Timestamp.ADAPTER.encodedSizeWithTag(5, value.timestamp)
    size += io.privonor.wave.api.shared.exchange.v1.Name.ADAPTER.encodedSizeWithTag(6, value.exchange_name)
    return size
  }

  /**
   * Fields are written in ascending tag order, and the unknown bytes come last.
   */
  override fun encode(writer: ProtoWriter, `value`: TrackingParameters.Auction) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bid_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imp_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bidder_name)
    io.privonor.wave.api.shared.timestamp.v1.Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestamp)
    io.privonor.wave.api.shared.exchange.v1.Name.ADAPTER.encodeWithTag(writer, 6, value.exchange_name)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A ReverseProtoWriter builds its output from the end backwards, so the calls run in the reverse
   * order: unknown bytes first and tag 1 last. The finished bytes therefore match the forward
   * encoder.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: TrackingParameters.Auction) {
    writer.writeBytes(value.unknownFields)
    io.privonor.wave.api.shared.exchange.v1.Name.ADAPTER.encodeWithTag(writer, 6, value.exchange_name)
    io.privonor.wave.api.shared.timestamp.v1.Timestamp.ADAPTER.encodeWithTag(writer, 5, value.timestamp)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bidder_name)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imp_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bid_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Each tag overwrites its local variable, so when a tag appears twice the last value wins. For
   * example, id="a" followed later by id="b" decodes as id="b".
   */
  override fun decode(reader: ProtoReader): TrackingParameters.Auction {
    var id: String? = null
    var bid_id: String? = null
    var imp_id: String? = null
    var bidder_name: String? = null
    var timestamp: io.privonor.wave.api.shared.timestamp.v1.Timestamp? = null
    var exchange_name: io.privonor.wave.api.shared.exchange.v1.Name? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> bid_id = ProtoAdapter.STRING.decode(reader)
        3 -> imp_id = ProtoAdapter.STRING.decode(reader)
        4 -> bidder_name = ProtoAdapter.STRING.decode(reader)
        5 -> timestamp = io.privonor.wave.api.shared.timestamp.v1.Timestamp.ADAPTER.decode(reader)
        // If the wire number for the exchange has no matching Name constant, the raw number is
        // stored as a varint unknown field under tag 6. exchange_name then stays null, but the
        // number is not lost.
        6 ->
            try {
              exchange_name = io.privonor.wave.api.shared.exchange.v1.Name.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
        else -> reader.readUnknownField(tag)
      }
    }
    // If any of the four string fields is absent, missingRequiredFields throws. timestamp and
    // exchange_name may stay null.
    return TrackingParameters.Auction(
      id = id ?: throw missingRequiredFields(id, "id"),
      bid_id = bid_id ?: throw missingRequiredFields(bid_id, "bid_id"),
      imp_id = imp_id ?: throw missingRequiredFields(imp_id, "imp_id"),
      bidder_name = bidder_name ?: throw missingRequiredFields(bidder_name, "bidder_name"),
      timestamp = timestamp,
      exchange_name = exchange_name,
      unknownFields = unknownFields
    )
  }

  /**
   * The nested timestamp is redacted recursively and the unknown bytes are dropped. The strings
   * and exchange_name are kept as they are.
   */
  override fun redact(`value`: TrackingParameters.Auction): TrackingParameters.Auction = value.copy(
    timestamp = value.timestamp?.let(io.privonor.wave.api.shared.timestamp.v1.Timestamp.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
