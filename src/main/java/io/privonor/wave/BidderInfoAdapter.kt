/*
 * Converts BidderInfo messages to and from the protobuf wire format for the Wire runtime. Field 1
 * is the name string and field 2 is the nested AdvancedBidding message. Size calculation, forward
 * encoding and reverse encoding all cover these two fields plus any unknown fields kept from
 * decoding, so a change to one field must be mirrored in all three. Decoding fills local variables
 * tag by tag, builds the message only at the end, and rejects input that lacks either field.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import kotlin.reflect.KClass
import okio.ByteString

class BidderInfoAdapter(
  encoding: FieldEncoding,
  type: KClass<BidderInfo>,
  syntax: Syntax
) : ProtoAdapter<BidderInfo>(encoding, type,
    "type.googleapis.com/shared.bidding.v1.BidderInfo", syntax, null,
    "shared/bidding/v1/bidding.proto") {
  override fun encodedSize(`value`: BidderInfo): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += AdvancedBidding.ADAPTER.encodedSizeWithTag(2, value.advanced_bidding)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: BidderInfo) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    AdvancedBidding.ADAPTER.encodeWithTag(writer, 2, value.advanced_bidding)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so unknown fields are written first here and
   * still land after fields 1 and 2 in the output.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidderInfo) {
    writer.writeBytes(value.unknownFields)
    AdvancedBidding.ADAPTER.encodeWithTag(writer, 2, value.advanced_bidding)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun decode(reader: ProtoReader): BidderInfo {
    var name: String? = null
    var advanced_bidding: AdvancedBidding? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> try {
          advanced_bidding = AdvancedBidding.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // If the nested message holds an unrecognised enum value, that value is kept as a varint
          // unknown field under tag 2 instead of failing the whole decode.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return BidderInfo(
      name = name ?: throw missingRequiredFields(name, "name"),
      advanced_bidding = advanced_bidding ?: throw missingRequiredFields(advanced_bidding,
          "advanced_bidding"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only drops unknown fields; name and advanced_bidding pass through unchanged.
   */
  override fun redact(`value`: BidderInfo): BidderInfo = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
