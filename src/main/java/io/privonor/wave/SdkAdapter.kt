/*
 * Converts the shared SDK message to and from protobuf through Wire: hash (tag 1), version (tag 2)
 * and version code (tag 3). It provides size, forward and reverse encoding, decoding and
 * redaction. Unknown tags survive a round trip as raw bytes, and all three known fields are
 * required on decode.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.sdk.v1.SDK
import kotlin.reflect.KClass
import okio.ByteString

public class SdkAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<SDK>(
  encoding, 
  type, 
  "type.googleapis.com/shared.sdk.v1.SDK", 
  syntax, 
  null, 
  "shared/sdk/v1/sdk.proto"
) {
  public override fun encodedSize(`value`: SDK): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
    // version_code is written as a varint int64, so its size depends on the value: 1 takes one
    // byte after the tag, while any negative value takes ten.
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.version_code)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: SDK) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version_code)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Tags go in descending order because the reverse writer prepends, which leaves the output
   * ordered 1, 2, 3 with the unknown bytes last.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: SDK) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version_code)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash)
  }

  public override fun decode(reader: ProtoReader): SDK {
    var hash: String? = null
    var version: String? = null
    var version_code: Long? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> hash = ProtoAdapter.STRING.decode(reader)
        2 -> version = ProtoAdapter.STRING.decode(reader)
        3 -> version_code = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SDK(
      hash = hash ?: throw missingRequiredFields(hash, "hash"),
      version = version ?: throw missingRequiredFields(version, "version"),
      version_code = version_code ?: throw missingRequiredFields(version_code, "version_code"),
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown bytes are cleared; hash, version and version_code stay as they are.
   */
  public override fun redact(`value`: SDK): SDK = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
