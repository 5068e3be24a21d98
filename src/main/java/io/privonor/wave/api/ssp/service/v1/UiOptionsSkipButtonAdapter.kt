/*
 * Serializes UiOptions.SkipButton: a required type enum under tag 1 and three optional uint32
 * timeouts under tags 2 to 4, with unrecognized fields kept as raw bytes. encodedSize and both
 * encode methods must list the same fields so that the sizes match. decode accepts tags in any
 * order and enforces type only at the end. Both EC and Video reuse this adapter for their nested
 * skip buttons.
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

public class `UiOptionsSkipButtonAdapter`(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<UiOptions.SkipButton>(fieldEncoding, type, "type.googleapis.com/ssp.service.v1.UiOptions.SkipButton",
    syntax, null, "ssp/service/v1/ui_options.proto") {
  /**
   * Example: timeout 300 is a 2-byte varint, so it costs 3 bytes with its key; a null timeout
   * costs 0.
   */
  public override fun encodedSize(`value`: UiOptions.SkipButton): Int =
      UiOptions.SkipButton.Type.ADAPTER.encodedSizeWithTag(1, value.type) +
      ProtoAdapter.UINT32.encodedSizeWithTag(2, value.timeout) +
      ProtoAdapter.UINT32.encodedSizeWithTag(3, value.timeout_static) +
      ProtoAdapter.UINT32.encodedSizeWithTag(4, value.timeout_interactive) + value.unknownFields.size
  public override fun encode(writer: ProtoWriter, `value`: UiOptions.SkipButton): Unit {
    UiOptions.SkipButton.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timeout_static)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timeout_interactive)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are written from tag 4 down to tag 1 so that the prepending writer produces ascending
   * tags, followed by the unknown bytes.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: UiOptions.SkipButton): Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timeout_interactive)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timeout_static)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.timeout)
    UiOptions.SkipButton.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
  }

  public override fun decode(reader: ProtoReader): UiOptions.SkipButton {
    var type: UiOptions.SkipButton.Type? = null
    var timeout: Int? = null
    var timeout_static: Int? = null
    var timeout_interactive: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An enum number this code does not recognize is stored as a varint unknown field under
        // the same tag, so re-encoding keeps it, but type remains null.
        1 -> try {
          type = UiOptions.SkipButton.Type.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> timeout = ProtoAdapter.UINT32.decode(reader)
        3 -> timeout_static = ProtoAdapter.UINT32.decode(reader)
        4 -> timeout_interactive = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Decoding throws when tag 1 never appeared, and also when tag 1 held only unrecognized enum
    // numbers, because type is still null in that case.
    return UiOptions.SkipButton(
      type = type ?: throw missingRequiredFields(type, "type"),
      timeout = timeout,
      timeout_static = timeout_static,
      timeout_interactive = timeout_interactive,
      unknownFields = unknownFields
    )
  }

  /**
   * All known fields, including the timeouts, are kept; only the unknown bytes are cleared.
   */
  public override fun redact(`value`: UiOptions.SkipButton): UiOptions.SkipButton = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
