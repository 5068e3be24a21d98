/*
 * Converts RequestAdResponse.PangleParams between objects and protobuf bytes, and builds redacted
 * copies. encodedSize must give exactly the byte count that both encode methods write:
 * placement_id under tag 1, then any preserved unknown bytes. decode reverses this and rejects
 * input without tag 1.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString
import kotlin.reflect.KClass

public class `PangleParamsAdapter`(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<RequestAdResponse.PangleParams>(fieldEncoding, type, "type.googleapis.com/ssp.service.v1.RequestAdResponse.PangleParams", syntax, null, "ssp/service/v1/service.proto") {
  /**
   * Example: placement_id "abc" costs 1 key byte + 1 length byte + 3 bytes = 5, plus
   * unknownFields.size.
   */
  public override fun encodedSize(`value`: RequestAdResponse.PangleParams): Int =
      ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id) + value.unknownFields.size
  public override fun encode(writer: ProtoWriter, `value`: RequestAdResponse.PangleParams): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: RequestAdResponse.PangleParams):
      Unit {
    // The reverse writer fills from the end, so unknown bytes are written first to end up after
    // tag 1, the same layout as the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
  }

  public override fun decode(reader: ProtoReader): RequestAdResponse.PangleParams {
    var placement_id: String? = null
    var unknownFields: ByteString? = null
    unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> placement_id = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The message cannot be built without placement_id, so input lacking tag 1 fails here rather
    // than producing a null field.
    return RequestAdResponse.PangleParams(
      placement_id = placement_id ?: throw missingRequiredFields(placement_id,
          "placement_id"),
      unknownFields = unknownFields
    )
  }

  public override fun redact(`value`: RequestAdResponse.PangleParams):
      RequestAdResponse.PangleParams = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
