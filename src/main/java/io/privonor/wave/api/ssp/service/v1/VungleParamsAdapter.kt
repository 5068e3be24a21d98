/*
 * Reads and writes RequestAdResponse.VungleParams in protobuf form, with one required string,
 * placement_id, under tag 1 and any unrecognized fields kept as raw bytes. encodedSize must equal
 * what each encode emits, and decode, the inverse of encode, refuses input without tag 1.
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

public class `VungleParamsAdapter`(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<RequestAdResponse.VungleParams>(fieldEncoding, type, "type.googleapis.com/ssp.service.v1.RequestAdResponse.VungleParams", syntax, null, "ssp/service/v1/service.proto") {
  /**
   * An empty placement_id still costs 2 bytes (key plus zero length), plus unknownFields.size.
   */
  public override fun encodedSize(`value`: RequestAdResponse.VungleParams): Int =
      ProtoAdapter.STRING.encodedSizeWithTag(1, value.placement_id) + value.unknownFields.size
  public override fun encode(writer: ProtoWriter, `value`: RequestAdResponse.VungleParams): Unit {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: RequestAdResponse.VungleParams):
      Unit {
    // Unknown bytes are written first because this writer prepends, so they end up after tag 1.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placement_id)
  }

  public override fun decode(reader: ProtoReader): RequestAdResponse.VungleParams {
    var placement_id: String? = null
    var unknownFields: ByteString? = null
    // If tag 1 repeats, the last string read wins; all other tags go into unknownFields.
    unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> placement_id = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return RequestAdResponse.VungleParams(
      placement_id = placement_id ?: throw missingRequiredFields(placement_id,
          "placement_id"),
      unknownFields = unknownFields
    )
  }

  /**
   * placement_id is kept; only the unknown bytes are cleared.
   */
  public override fun redact(`value`: RequestAdResponse.VungleParams):
      RequestAdResponse.VungleParams = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
