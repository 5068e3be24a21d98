/*
 * Wire protobuf adapter for MetaRequestAdExt, with three string fields: bid_token at tag 1, app_id
 * at tag 2 and placement_id at tag 3. Unknown fields are kept so they survive a round trip. Size,
 * forward encoding and reverse encoding must agree on the same tags. Decoding fails when bid_token
 * or app_id is absent, while placement_id stays nullable.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.missingRequiredFields
import io.privonor.wave.api.ext.adapter.meta.v1.MetaRequestAdExt
import okio.ByteString
import kotlin.reflect.KClass

public class MetaRequestAdExtAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<MetaRequestAdExt>(fieldEncoding, `type`,
    "type.googleapis.com/ext.adapter.meta.v1.MetaRequestAdExt", syntax, null,
    "ext/adapter/meta/v1/ext.proto") {
  /**
   * Size is the unknown bytes plus each tagged string; encodedSizeWithTag counts zero for a null
   * value, so an absent placement_id adds nothing.
   */
  override fun encodedSize(`value`: MetaRequestAdExt): Int = value.unknownFields.size +
      ProtoAdapter.STRING.encodedSizeWithTag(1, value.bid_token) +
      ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id) +
      ProtoAdapter.STRING.encodedSizeWithTag(3, value.placement_id)

  override fun encode(writer: ProtoWriter, `value`: MetaRequestAdExt) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bid_token)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
    // Unknown fields go last, so re-encoding keeps the known fields in tag order ahead of them.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds its output from the end backwards, so the fields are written in
   * reverse order to produce the same bytes as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: MetaRequestAdExt) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placement_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bid_token)
  }

  override fun decode(reader: ProtoReader): MetaRequestAdExt {
    var bid_token: String? = null
    var app_id: String? = null
    var placement_id: String? = null
    // forEachTag visits every field and returns the bytes of the unknown tags it skipped; a
    // repeated tag keeps the last value read.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> bid_token = ProtoAdapter.STRING.decode(reader)
        2 -> app_id = ProtoAdapter.STRING.decode(reader)
        3 -> placement_id = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return MetaRequestAdExt(
      bid_token = bid_token ?: throw missingRequiredFields(bid_token, "bid_token"),
      app_id = app_id ?: throw missingRequiredFields(app_id, "app_id"),
      placement_id = placement_id,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only clears unknown fields; the strings, including bid_token, stay in the copy.
   */
  override fun redact(`value`: MetaRequestAdExt): MetaRequestAdExt = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
