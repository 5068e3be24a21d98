/*
 * Converts BidRequest.Publisher values to and from protobuf bytes through Wire's ProtoAdapter.
 * decode collects three single-value fields and the repeated cat list, then builds the Publisher.
 * Both encoders and encodedSize walk the same four tags, and redact only drops unknown fields.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [BidRequest.Publisher].
 */
public class BidRequestPublisherAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<BidRequest.Publisher>(
  fieldEncoding = encoding,
  type = type,
  typeUrl = "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Publisher",
  syntax = syntax,
  identity = null,
  sourceFile = "third_party/iab/openrtb/v2/core.proto"
) {
  public override fun decode(reader: ProtoReader): BidRequest.Publisher {
    var id: String? = null
    var name: String? = null
    // cat is a list rather than nullable, so a message without tag 3 yields an empty list; each
    // tag 3 occurrence appends one string in input order.
    val cat = ArrayList<String>()
    var domain: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        3 -> cat.add(ProtoAdapter.STRING.decode(reader))
        4 -> domain = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BidRequest.Publisher(
      id = id,
      name = name,
      cat = cat,
      domain = domain,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value: BidRequest.Publisher) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    // asRepeated writes one tag 3 entry per element in list order, so an empty cat writes nothing.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.cat)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Runs in reverse because the reverse writer fills from the end. This leaves unknown fields last
   * and the known tags in 1 to 4 order, matching the forward encoder.
   */
  public override fun encode(writer: ReverseProtoWriter, value: BidRequest.Publisher) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.cat)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Must sum the same tags the encoders write. For cat = ["a", "bc"], the repeated adapter counts
   * 3 + 4 = 7 bytes: each entry takes one key byte, one length byte and its characters.
   */
  public override fun encodedSize(`value`: BidRequest.Publisher): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.cat)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.domain)
    return size
  }

  /**
   * Publisher has no nested messages, so redaction only clears unknownFields; id, name, cat and
   * domain are kept.
   */
  public override fun redact(`value`: BidRequest.Publisher): BidRequest.Publisher =
    value.copy(unknownFields = ByteString.EMPTY)
}
