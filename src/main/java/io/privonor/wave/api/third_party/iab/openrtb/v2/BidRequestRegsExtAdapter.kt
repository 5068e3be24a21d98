/*
 * Converts the regulations extension of an OpenRTB bid request, a privacy string under tag 1 and
 * an unsigned gdpr number under tag 2, to and from protobuf bytes. decode reads both optional
 * fields and keeps any other tags as unknown fields. The forward encode, reverse encode and
 * encodedSize use the same tags and adapters. Null fields are skipped when writing.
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

public class BidRequestRegsExtAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<BidRequest.Regs.Ext>(fieldEncoding, type,
    "type.googleapis.com/third_party.iab.openrtb.v2.BidRequest.Regs.Ext", syntax, null,
    "third_party/iab/openrtb/v2/core.proto") {
  /**
   * A tag that appears more than once keeps its last value, and a missing tag leaves its field
   * null.
   */
  override fun decode(reader: ProtoReader): BidRequest.Regs.Ext {
    var us_privacy: String? = null
    var gdpr: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> us_privacy = STRING.decode(reader)
        // gdpr is read with the unsigned 32-bit adapter, matching the UINT32 calls in both
        // encoders and in encodedSize.
        2 -> gdpr = UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BidRequest.Regs.Ext(
      us_privacy = us_privacy,
      gdpr = gdpr,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: BidRequest.Regs.Ext) {
    STRING.encodeWithTag(writer, 1, value.us_privacy)
    UINT32.encodeWithTag(writer, 2, value.gdpr)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The calls are reversed because the reverse writer prepends, so the output matches the forward
   * encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BidRequest.Regs.Ext) {
    writer.writeBytes(value.unknownFields)
    UINT32.encodeWithTag(writer, 2, value.gdpr)
    STRING.encodeWithTag(writer, 1, value.us_privacy)
  }

  override fun encodedSize(`value`: BidRequest.Regs.Ext): Int {
    var size = value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.us_privacy)
    size += UINT32.encodedSizeWithTag(2, value.gdpr)
    return size
  }

  /**
   * Only the unknown fields are cleared, and us_privacy and gdpr are kept as they are.
   */
  override fun redact(`value`: BidRequest.Regs.Ext): BidRequest.Regs.Ext = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
