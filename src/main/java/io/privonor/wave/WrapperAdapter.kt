/*
 * Wire adapter for the Wrapper message: the type string is field 1, the version string is field 2,
 * and unknown fields are carried through untouched. Size, forward encoding and reverse encoding
 * must agree on tags and order. Decode rejects a message that lacks either string.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.missingRequiredFields
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import kotlin.reflect.KClass
import okio.ByteString

public class WrapperAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<Wrapper>(
  fieldEncoding,
  type,
  "type.googleapis.com/shared.wrapper.v1.Wrapper",
  syntax,
  null,
  "shared/wrapper/v1/wrapper.proto"
) {
  public override fun encodedSize(`value`: Wrapper): Int {
    // Starts from the raw unknown bytes, since both encode paths write them verbatim.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Wrapper) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so fields go in backwards: unknown bytes, then 2, then
   * 1. This gives the same output order as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Wrapper) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
  }

  public override fun decode(reader: ProtoReader): Wrapper {
    var type: String? = null
    var version: String? = null
    // forEachTag returns the bytes of tags the lambda doesn't handle, so a later encode keeps
    // them.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> type = ProtoAdapter.STRING.decode(reader)
        2 -> version = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A missing type or version throws instead of defaulting to an empty string.
    return Wrapper(
      type = type ?: throw missingRequiredFields(type, "type"),
      version = version ?: throw missingRequiredFields(version, "version"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only clears unknown fields; type and version are kept.
   */
  public override fun redact(`value`: Wrapper): Wrapper = value.copy(unknownFields = ByteString.EMPTY)
}
