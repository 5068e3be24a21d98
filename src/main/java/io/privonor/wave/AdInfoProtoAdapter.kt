/*
 * Wire adapter that converts AdInfo to and from protobuf bytes. AdInfo has five optional string
 * fields with tags 1 to 5 (title, target, cpm, cpi, campaign_id), and any unknown fields are kept
 * as raw bytes. encodedSize, both encode methods and decode must use the same tag numbers, so
 * changing one field means changing all four.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo

import kotlin.reflect.KClass

import okio.ByteString

public class AdInfoProtoAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    syntax: Syntax
) : ProtoAdapter<AdInfo>(
    fieldEncoding, 
    type, 
    "type.googleapis.com/shared.external_events.ad_info.v1.AdInfo", 
    syntax,
    null, 
    "shared/external_events/ad_info/v1/ad_info.proto"
) {
  /**
   * A null field adds 0. For example, title "ab" alone costs 1 key byte, 1 length byte and 2 data
   * bytes, so 4.
   */
  override fun encodedSize(`value`: AdInfo): Int {
    var size = value.unknownFields.size + 
     STRING.encodedSizeWithTag(1, value.title) +
     STRING.encodedSizeWithTag(2, value.target) +
     STRING.encodedSizeWithTag(3, value.cpm) +
     STRING.encodedSizeWithTag(4, value.cpi) +
     STRING.encodedSizeWithTag(5, value.campaign_id) 
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: AdInfo) {
     STRING.encodeWithTag(writer, 1, value.title) 
     STRING.encodeWithTag(writer, 2, value.target) 
     STRING.encodeWithTag(writer, 3, value.cpm) 
     STRING.encodeWithTag(writer, 4, value.cpi) 
     STRING.encodeWithTag(writer, 5, value.campaign_id) 
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end. Writing unknown fields first and the tags
   * from 5 down to 1 gives the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: AdInfo) {
    writer.writeBytes(value.unknownFields)
     STRING.encodeWithTag(writer, 5, value.campaign_id) 
     STRING.encodeWithTag(writer, 4, value.cpi) 
     STRING.encodeWithTag(writer, 3, value.cpm) 
     STRING.encodeWithTag(writer, 2, value.target) 
     STRING.encodeWithTag(writer, 1, value.title) 
  }

  override fun decode(reader: ProtoReader): AdInfo {
    var title: String? = null
    var target: String? = null
    var cpm: String? = null
    var cpi: String? = null
    var campaign_id: String? = null
    // Unrecognized tags are read into the unknownFields that forEachTag returns. If a tag repeats,
    // the last value wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> title = STRING.decode(reader)
        2 -> target = STRING.decode(reader)
        3 -> cpm = STRING.decode(reader)
        4 -> cpi = STRING.decode(reader)
        5 -> campaign_id = STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AdInfo(
      title = title,
      target = target,
      cpm = cpm,
      cpi = cpi,
      campaign_id = campaign_id,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction drops only the unknown fields and keeps all five named fields.
   */
  override fun redact(`value`: AdInfo): AdInfo = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
