/*
 * Serializes UiOptions.Video: an optional install button message under tag 2, an optional skip
 * button under tag 3 that uses the shared SkipButton adapter, and an optional completion enum
 * under tag 4. Unrecognized fields are kept as raw bytes. The size and both encode methods must
 * cover the same three tags. decode tolerates unknown completion values but fails if a nested skip
 * button lacks its required type.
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

public class `UiOptionsVideoAdapter`(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<UiOptions.Video>(fieldEncoding, type, "type.googleapis.com/ssp.service.v1.UiOptions.Video",
    syntax, null, "ssp/service/v1/ui_options.proto") {
  public override fun encodedSize(`value`: UiOptions.Video): Int =
      UiOptions.Video.InstallButton.ADAPTER.encodedSizeWithTag(2, value.install_button) +
      UiOptions.SkipButton.ADAPTER.encodedSizeWithTag(3, value.skip_button) +
      UiOptions.Video.CompletionType.ADAPTER.encodedSizeWithTag(4, value.completion) +
      value.unknownFields.size
  public override fun encode(writer: ProtoWriter, `value`: UiOptions.Video): Unit {
    UiOptions.Video.InstallButton.ADAPTER.encodeWithTag(writer, 2, value.install_button)
    UiOptions.SkipButton.ADAPTER.encodeWithTag(writer, 3, value.skip_button)
    UiOptions.Video.CompletionType.ADAPTER.encodeWithTag(writer, 4, value.completion)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer prepends, so tags are emitted 4, 3, 2 after the unknown bytes in order to
   * read 2, 3, 4 and then the unknown bytes in the output.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: UiOptions.Video): Unit {
    writer.writeBytes(value.unknownFields)
    UiOptions.Video.CompletionType.ADAPTER.encodeWithTag(writer, 4, value.completion)
    UiOptions.SkipButton.ADAPTER.encodeWithTag(writer, 3, value.skip_button)
    UiOptions.Video.InstallButton.ADAPTER.encodeWithTag(writer, 2, value.install_button)
  }

  public override fun decode(reader: ProtoReader): UiOptions.Video {
    var install_button: UiOptions.Video.InstallButton? = null
    var skip_button: UiOptions.SkipButton? = null
    var completion: UiOptions.Video.CompletionType? = null
    // Tag 1 has no case here, so any tag-1 data is kept in unknownFields and written back out
    // unchanged.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        2 -> install_button = UiOptions.Video.InstallButton.ADAPTER.decode(reader)
        3 -> skip_button = UiOptions.SkipButton.ADAPTER.decode(reader)
        // An unrecognized completion number is stored as a varint unknown field under tag 4, and
        // completion stays null; since completion is not required, decoding still succeeds.
        4 -> try {
          completion = UiOptions.Video.CompletionType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return UiOptions.Video(
      install_button = install_button,
      skip_button = skip_button,
      completion = completion,
      unknownFields = unknownFields
    )
  }

  /**
   * completion is copied unchanged, while both nested messages are redacted by their own adapters.
   */
  public override fun redact(`value`: UiOptions.Video): UiOptions.Video = value.copy(
    install_button = value.install_button?.let(UiOptions.Video.InstallButton.ADAPTER::redact),
    skip_button = value.skip_button?.let(UiOptions.SkipButton.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
