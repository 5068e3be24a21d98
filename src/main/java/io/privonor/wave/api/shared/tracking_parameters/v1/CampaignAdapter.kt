/*
 * Converts TrackingParameters.Campaign between its object form and the protobuf wire format. It
 * handles four optional string fields under tags 1 to 4. Tags it does not recognise are collected
 * as unknown fields and written back out after the known ones. Because no field is required,
 * decode accepts any subset of the tags, including an empty message.
 */
package io.privonor.wave.api.shared.tracking_parameters.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import kotlin.reflect.KClass

import okio.ByteString

class CampaignAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
  ) : ProtoAdapter<TrackingParameters.Campaign>(
  fieldEncoding,
  type,
  "type.googleapis.com/shared.tracking_parameters.v1.TrackingParameters.Campaign",
  syntax,
  null,
  "shared/tracking_parameters/v1/tracking_parameters.proto"
) {
  /**
   * Adds the tagged size of each string to the length of the preserved unknown bytes. This must
   * stay in step with both encode methods.
   */
  override fun encodedSize(`value`: TrackingParameters.Campaign): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.creative_id)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.language)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_bundle)
    return size
  }

  /**
   * Writes tags in ascending order, then appends the unknown bytes.
   */
  override fun encode(writer: ProtoWriter, `value`: TrackingParameters.Campaign) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.creative_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_bundle)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The calls are reversed because a ReverseProtoWriter fills its output from the end, which gives
   * the same byte order as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: TrackingParameters.Campaign) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_bundle)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.creative_id)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
  }

  override fun decode(reader: ProtoReader): TrackingParameters.Campaign {
    var id: String? = null
    var creative_id: String? = null
    var language: String? = null
    var app_bundle: String? = null
    // readUnknownField keeps any other tag, so a message that also contains, say, tag 9 survives a
    // decode followed by an encode.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> id = ProtoAdapter.STRING.decode(reader)
        2 -> creative_id = ProtoAdapter.STRING.decode(reader)
        3 -> language = ProtoAdapter.STRING.decode(reader)
        4 -> app_bundle = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Absent tags simply stay null, so an empty input yields a Campaign whose four fields are all
    // null.
    return TrackingParameters.Campaign(
      id = id,
      creative_id = creative_id,
      language = language,
      app_bundle = app_bundle,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown bytes are removed. All four strings are returned unchanged.
   */
  override fun redact(`value`: TrackingParameters.Campaign): TrackingParameters.Campaign =
      value.copy(unknownFields = ByteString.EMPTY)
}
