/*
 * Converts a BidRequest.Data.Segment to and from protobuf bytes, reading and writing field 1 as
 * id, field 2 as name and field 3 as value_, each a string. decode scans tags until the end of the
 * message. Any tag it does not recognise is kept as unknown bytes. encode and encodedSize cover
 * the same three fields plus those unknown bytes, so a decoded segment can be encoded again
 * without losing data. redact only drops the unknown bytes.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

class BidRequestSegmentAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<BidRequest.Data.Segment>(
    encoding,
    kc,
    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Data.Segment",
    syntax,
    null,
    "third_party/iab/openrtb/v2/core.proto"
  ) {
  override fun decode(reader: ProtoReader): BidRequest.Data.Segment {
    // Each field starts as null, so a field missing from the input stays null; if a tag appears
    // twice, the last value read wins.
    var `value`: String? = null
    var id: String? = null
    var name: String? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        3 -> `value` = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The unknown bytes are the tags other than 1–3 that readUnknownField kept, which lets them
    // survive a decode-then-encode round trip.
    return BidRequest.Data.Segment(
      id = id,
      name = name,
      value_ = value,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: BidRequest.Data.Segment) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: BidRequest.Data.Segment): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value_)
    return size
  }

  override
      fun redact(`value`: BidRequest.Data.Segment): BidRequest.Data.Segment = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * The reverse writer fills its output from the back, so this writes the unknown bytes first and
   * then fields 3, 2, 1, which yields the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Data.Segment) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }
}
