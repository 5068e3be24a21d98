/*
 * Converts the native title asset between its model and protobuf bytes, with one int32 field at
 * tag 1 plus preserved unknown fields. encodedSize and the two encoders must agree on that field
 * and on the trailing unknown bytes. decode requires that len is present.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString
import kotlin.reflect.KClass

public class NativeTitleProtoAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<NativeRequest.Asset.Title>(
  fieldEncoding,
  `type`,
  "type.googleapis.com/third_party.iab.openrtb.v2.NativeRequest.Asset.Title",
  syntax,
  null,
  "third_party/iab/openrtb/v2/core.proto"
) {
  public override fun encodedSize(`value`: NativeRequest.Asset.Title): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.len)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: NativeRequest.Asset.Title) {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.len)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer emits the unknown bytes first, so in the final output they land after len,
   * matching the forward encoder.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: NativeRequest.Asset.Title) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.len)
  }

  public override fun decode(reader: ProtoReader): NativeRequest.Asset.Title {
    var len: Int? = null
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> len = ProtoAdapter.INT32.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
    // len is required. If no tag 1 arrived, decoding fails with the exception built by
    // missingRequiredFields instead of returning a title.
    return NativeRequest.Asset.Title(
      len = len ?: throw missingRequiredFields(len, "len"),
      unknownFields = unknownFields
    )
  }

  public override fun redact(`value`: NativeRequest.Asset.Title): NativeRequest.Asset.Title =
      value.copy(unknownFields = ByteString.EMPTY)
}
