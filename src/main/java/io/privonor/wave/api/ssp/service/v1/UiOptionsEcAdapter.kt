/*
 * Serializes UiOptions.EC: an optional skip button message under tag 1 and an optional hide flag
 * under tag 2, with unrecognized fields kept as raw bytes. The nested skip button is sized,
 * encoded, decoded and redacted through UiOptions.SkipButton.ADAPTER, so its rules, including its
 * required type, apply here too.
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

public class `UiOptionsEcAdapter`(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<UiOptions.EC>(fieldEncoding, type, "type.googleapis.com/ssp.service.v1.UiOptions.EC",
    syntax, null, "ssp/service/v1/ui_options.proto") {
  /**
   * hide costs 2 bytes (key plus one varint byte) whether it is true or false, and 0 bytes when
   * null.
   */
  public override fun encodedSize(`value`: UiOptions.EC): Int =
      UiOptions.SkipButton.ADAPTER.encodedSizeWithTag(1, value.skip_button) +
      ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hide) + value.unknownFields.size
  public override fun encode(writer: ProtoWriter, `value`: UiOptions.EC): Unit {
    UiOptions.SkipButton.ADAPTER.encodeWithTag(writer, 1, value.skip_button)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse order, with unknown bytes, then tag 2, then tag 1, produces the same byte layout
   * as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: UiOptions.EC): Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
    UiOptions.SkipButton.ADAPTER.encodeWithTag(writer, 1, value.skip_button)
  }

  public override fun decode(reader: ProtoReader): UiOptions.EC {
    var skip_button: UiOptions.SkipButton? = null
    var hide: Boolean? = null
    // A skip button that fails to decode, for example because it has no type, stops decoding of
    // the whole EC message.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> skip_button = UiOptions.SkipButton.ADAPTER.decode(reader)
        2 -> hide = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UiOptions.EC(
      skip_button = skip_button,
      hide = hide,
      unknownFields = unknownFields
    )
  }

  /**
   * hide is copied unchanged; only the nested skip button is redacted and the unknown bytes are
   * cleared.
   */
  public override fun redact(`value`: UiOptions.EC): UiOptions.EC = value.copy(
    skip_button = value.skip_button?.let(UiOptions.SkipButton.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
