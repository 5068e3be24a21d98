/*
 * Encodes, sizes, decodes and redacts the Session protobuf message, whose only known field is the
 * string id under tag 1. Any other tags read are kept as unknown fields and written back after id.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.shared.sdk.v1.Session
import okio.ByteString
import kotlin.reflect.KClass

internal class SessionProtoAdapter(
  fieldEncoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<Session>(
  fieldEncoding,
  kc,
  "type.googleapis.com/shared.sdk.v1.Session",
  syntax,
  null,
  "shared/sdk/v1/sdk.proto"
)  {
  public override fun encodedSize(value: Session): Int {
    var size = value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.id)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: Session): Unit {
    STRING.encodeWithTag(writer, 1, value.id)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer builds output back to front, so writing unknown fields first puts them
   * after id, matching the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, value: Session): Unit {
    writer.writeBytes(value.unknownFields)
    STRING.encodeWithTag(writer, 1, value.id)
  }

  public override fun decode(reader: ProtoReader): Session {
    var id: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A message with no tag 1 fails here with a missing-required-field exception.
    return Session(
      id = id ?: throw missingRequiredFields(id, "id"),
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only drops the unknown fields; id is kept.
   */
  public override fun redact(`value`: Session): Session = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
