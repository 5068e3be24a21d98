/*
 * Serializes UiOptions, which has an optional video part under tag 1 and an optional ec part under
 * tag 2, each handled by its own nested adapter, and keeps unrecognized fields as raw bytes. The
 * size and both encode methods must cover the same fields so that the reported size matches the
 * output.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class `UiOptionsAdapter`(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<UiOptions>(fieldEncoding, type, "type.googleapis.com/ssp.service.v1.UiOptions",
    syntax, null, "ssp/service/v1/ui_options.proto") {
  public override fun encodedSize(`value`: UiOptions): Int =
      UiOptions.Video.ADAPTER.encodedSizeWithTag(1, value.video) +
      UiOptions.EC.ADAPTER.encodedSizeWithTag(2, value.ec) + value.unknownFields.size
  public override fun encode(writer: ProtoWriter, `value`: UiOptions): Unit {
    UiOptions.Video.ADAPTER.encodeWithTag(writer, 1, value.video)
    UiOptions.EC.ADAPTER.encodeWithTag(writer, 2, value.ec)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Tags are written highest first because this writer prepends, which yields tag 1, then tag 2,
   * then unknown bytes.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: UiOptions): Unit {
    writer.writeBytes(value.unknownFields)
    UiOptions.EC.ADAPTER.encodeWithTag(writer, 2, value.ec)
    UiOptions.Video.ADAPTER.encodeWithTag(writer, 1, value.video)
  }

  public override fun decode(reader: ProtoReader): UiOptions {
    var video: UiOptions.Video? = null
    var ec: UiOptions.EC? = null
    // Tags other than 1 and 2 are collected into unknownFields; if a tag repeats, the later value
    // replaces the earlier one and is not merged with it.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> video = UiOptions.Video.ADAPTER.decode(reader)
        2 -> ec = UiOptions.EC.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UiOptions(
      video = video,
      ec = ec,
      unknownFields = unknownFields
    )
  }

  /**
   * Null parts stay null, and present parts are redacted by their own adapters.
   */
  public override fun redact(`value`: UiOptions): UiOptions = value.copy(
    video = value.video?.let(UiOptions.Video.ADAPTER::redact),
    ec = value.ec?.let(UiOptions.EC.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
