/*
 * Encodes and decodes SKOverlayResponseExt for Wire: five optional uint32 fields with tags 1 to 5,
 * plus unknown fields kept as raw bytes. encodedSize must match what either encode method writes.
 * The forward writer emits tags in ascending order followed by the unknown bytes. The
 * ReverseProtoWriter version makes the same calls in reverse order because that writer builds its
 * output from the end, so both produce the same bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.third_party.iab.openrtb.v2.SKOverlayResponseExt

import kotlin.reflect.KClass

import okio.ByteString

internal class SkOverlayResponseExtAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
): ProtoAdapter<SKOverlayResponseExt>(encoding, type, "type.googleapis.com/third_party.iab.openrtb.v2.SKOverlayResponseExt", syntax, null, "third_party/iab/openrtb/v2/ext.proto") {
  /**
   * A null field adds 0, since encodedSizeWithTag counts nothing for a null value.
   */
  override fun encodedSize(value: SKOverlayResponseExt): Int {
    var size = value.unknownFields.size
    size += UINT32.encodedSizeWithTag(1, value.show)
    size += UINT32.encodedSizeWithTag(2, value.position)
    size += UINT32.encodedSizeWithTag(3, value.dismissible)
    size += UINT32.encodedSizeWithTag(4, value.video_delay)
    size += UINT32.encodedSizeWithTag(5, value.autoclick)
    return size
  }

  override fun encode(writer: ProtoWriter, value: SKOverlayResponseExt) {
    UINT32.encodeWithTag(writer, 1, value.show)
    UINT32.encodeWithTag(writer, 2, value.position)
    UINT32.encodeWithTag(writer, 3, value.dismissible)
    UINT32.encodeWithTag(writer, 4, value.video_delay)
    UINT32.encodeWithTag(writer, 5, value.autoclick)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: SKOverlayResponseExt) {
    writer.writeBytes(value.unknownFields)
    UINT32.encodeWithTag(writer, 5, value.autoclick)
    UINT32.encodeWithTag(writer, 4, value.video_delay)
    UINT32.encodeWithTag(writer, 3, value.dismissible)
    UINT32.encodeWithTag(writer, 2, value.position)
    UINT32.encodeWithTag(writer, 1, value.show)
  }

  /**
   * Fields absent from the input stay null, and a tag seen twice keeps its last value.
   * Unrecognised tags are copied into the ByteString that forEachTag returns, so they survive
   * re-encoding.
   */
  override fun decode(reader: ProtoReader): SKOverlayResponseExt {
    var show: Int? = null
    var position: Int? = null
    var dismissible: Int? = null
    var videoDelay: Int? = null
    var autoclick: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> show = UINT32.decode(reader)
        2 -> position = UINT32.decode(reader)
        3 -> dismissible = UINT32.decode(reader)
        4 -> videoDelay = UINT32.decode(reader)
        5 -> autoclick = UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SKOverlayResponseExt(
      show = show,
      position = position,
      dismissible = dismissible,
      video_delay = videoDelay,
      autoclick = autoclick,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown fields are dropped; the five known values are kept as they are.
   */
  override fun redact(value: SKOverlayResponseExt): SKOverlayResponseExt = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
