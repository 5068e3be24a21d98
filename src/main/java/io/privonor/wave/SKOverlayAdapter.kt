/*
 * Converts an SKOverlay setting between its object form and protobuf bytes. It has ten optional
 * fields under tags 1 to 10: flags, a position enum, and delays stored as int32. The size, both
 * encode methods and decode all list the same tag numbers, so adding or renumbering a field means
 * changing all four. Every field may be null: a null field adds no bytes and is not written, and a
 * field absent from the input decodes as null. Unrecognised tags are kept as unknownFields and
 * written after the known fields, so they survive a round trip.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.shared.skoverlay.v1.SKOverlay
import io.privonor.wave.api.shared.skoverlay.v1.SKOverlayPosition

import okio.ByteString

import kotlin.reflect.KClass

public class SKOverlayAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<SKOverlay>(
  fieldEncoding,
  type,
  "type.googleapis.com/shared.skoverlay.v1.SKOverlay",
  syntax,
  null,
  "shared/skoverlay/v1/skoverlay.proto"
) {
  /**
   * The size starts from the saved unknown bytes and adds each non-null field. Example: present =
   * true costs 2 bytes (key 8 and value 1), and delay = 3 costs 2 bytes (key 32 and value 3),
   * giving 4 bytes when there are no other fields. A negative int32 such as delay = -1 is
   * sign-extended to a 10-byte varint.
   */
  public override fun encodedSize(`value`: SKOverlay): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.present)
    size += SKOverlayPosition.ADAPTER.encodedSizeWithTag(2, value.position)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.user_dismissable)
    size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.delay)
    size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.autoclose)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.autoclick)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.endcard)
    size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.endcard_delay)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.install_prompt)
    size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.install_prompt_delay)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: SKOverlay) {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.present)
    SKOverlayPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.user_dismissable)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.delay)
    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.autoclose)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.autoclick)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.endcard)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.endcard_delay)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.install_prompt)
    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.install_prompt_delay)
    // Unknown fields go after every known tag, so re-encoding a decoded message keeps the tags in
    // ascending order with the unknown tags at the end.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: SKOverlay) {
    // The reverse writer builds the output from the end, so writing unknown fields first and then
    // tags 10 down to 1 produces the same byte order as the forward encoder.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.install_prompt_delay)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.install_prompt)
    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.endcard_delay)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.endcard)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.autoclick)
    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.autoclose)
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.delay)
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.user_dismissable)
    SKOverlayPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.present)
  }

  /**
   * Each field starts as null and is set only if its tag is read; if a tag repeats, the last value
   * read replaces earlier ones.
   */
  public override fun decode(reader: ProtoReader): SKOverlay {
    var present: Boolean? = null
    var position: SKOverlayPosition? = null
    var user_dismissable: Boolean? = null
    var delay: Int? = null
    var autoclose: Int? = null
    var autoclick: Boolean? = null
    var endcard: Boolean? = null
    var endcard_delay: Int? = null
    var install_prompt: Boolean? = null
    var install_prompt_delay: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> present = ProtoAdapter.BOOL.decode(reader)
        // A position number that SKOverlayPosition does not define leaves position null. Its raw
        // value is stored as an unknown varint under tag 2, so re-encoding writes the same number
        // back instead of losing it.
        2 -> try {
          position = SKOverlayPosition.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> user_dismissable = ProtoAdapter.BOOL.decode(reader)
        4 -> delay = ProtoAdapter.INT32.decode(reader)
        5 -> autoclose = ProtoAdapter.INT32.decode(reader)
        6 -> autoclick = ProtoAdapter.BOOL.decode(reader)
        7 -> endcard = ProtoAdapter.BOOL.decode(reader)
        8 -> endcard_delay = ProtoAdapter.INT32.decode(reader)
        9 -> install_prompt = ProtoAdapter.BOOL.decode(reader)
        10 -> install_prompt_delay = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SKOverlay(
      present = present,
      position = position,
      user_dismissable = user_dismissable,
      delay = delay,
      autoclose = autoclose,
      autoclick = autoclick,
      endcard = endcard,
      endcard_delay = endcard_delay,
      install_prompt = install_prompt,
      install_prompt_delay = install_prompt_delay,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction only clears unknown fields, including any unrecognised position value kept there;
   * every known field is copied unchanged.
   */
  public override fun redact(`value`: SKOverlay): SKOverlay = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
