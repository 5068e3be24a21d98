/*
 * Converts the Title asset of a native ad response between the object and the protobuf wire
 * format, using tag 1 for text and tag 2 for len. Decoding fails if no text was read, while len
 * may be absent.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.third_party.iab.openrtb.v2.NativeResponse.Asset.Title
import kotlin.reflect.KClass
import okio.ByteString

public class NativeResponseTitleAdapter(fieldEncoding: FieldEncoding, kClass: KClass<*>, syntax: Syntax) : ProtoAdapter<Title>(fieldEncoding, kClass, "type.googleapis.com/third_party.iab.openrtb.v2.NativeResponse.Asset.Title", syntax, null, "third_party/iab/openrtb/v2/core.proto") {
  public override fun encodedSize(`value`: Title): Int {
    var size = 0
    size += value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.text)
    size += INT32.encodedSizeWithTag(2, value.len)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Title) {
    STRING.encodeWithTag(writer, 1, value.text)
    INT32.encodeWithTag(writer, 2, value.len)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: Title) {
    // Unknown bytes are written first because the reverse writer builds the output from the end,
    // so they land after tag 2.
    writer.writeBytes(value.unknownFields)
    INT32.encodeWithTag(writer, 2, value.len)
    STRING.encodeWithTag(writer, 1, value.text)
  }

  public override fun decode(reader: ProtoReader): Title {
    var text: String? = null
    var len: Int? = null
    // If tag 1 appears more than once, the last text read wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> text = STRING.decode(reader)
        2 -> len = INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // If no tag-1 record was read, text is still null and missingRequiredFields throws, so no
    // Title is ever built without text.
    return Title(
      text = text ?: throw missingRequiredFields(text, "text"),
      len = len,
      unknownFields = unknownFields
    )
  }

  /**
   * Title has no nested messages, so redacting only clears the unknown bytes and keeps text and
   * len.
   */
  public override fun redact(`value`: Title): Title = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
