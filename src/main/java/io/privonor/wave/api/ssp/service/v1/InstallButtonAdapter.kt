/*
 * Converts InstallButton messages to and from protobuf bytes. The icon is a string under tag 1,
 * and the timeout is an unsigned 32-bit integer under tag 2. The size, both encode methods and
 * decode all share this mapping, so a tag change must be made in each of them. Bytes under tags
 * the adapter does not recognize are kept through a decode and written out again on encode.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import io.privonor.wave.api.ssp.service.v1.UiOptions.Video.InstallButton
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [UiOptions.Video.InstallButton] (icon = tag 1, timeout = tag 2).
 */
class InstallButtonAdapter constructor(
  encoding: FieldEncoding,
  kotlinClass: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<InstallButton>(
  encoding, kotlinClass, "type.googleapis.com/ssp.service.v1.UiOptions.Video.InstallButton", syntax, null, "ssp/service/v1/ui_options.proto"
) {
  /**
   * The result must equal the bytes encode writes, which is each field's tagged size plus the raw
   * unknown-field bytes.
   */
  override fun encodedSize(`value`: InstallButton): Int {
    var size = value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.icon)
    size += UINT32.encodedSizeWithTag(2, value.timeout)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: InstallButton) {
    STRING.encodeWithTag(writer, 1, value.icon)
    UINT32.encodeWithTag(writer, 2, value.timeout)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so the steps run in the opposite order to
   * the forward encode and give the same byte layout.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: InstallButton) {
    writer.writeBytes(value.unknownFields)
    UINT32.encodeWithTag(writer, 2, value.timeout)
    STRING.encodeWithTag(writer, 1, value.icon)
  }

  override fun decode(reader: ProtoReader): InstallButton {
    var icon: String? = null
    var timeout: Int? = null
    // A missing tag leaves its field null, and a repeated tag keeps the last value read. Any other
    // tag is collected into the unknown bytes returned here.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> icon = STRING.decode(reader)
        2 -> timeout = UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return InstallButton(
      icon = icon,
      timeout = timeout,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown bytes are cleared; the icon and timeout are kept.
   */
  override fun redact(`value`: InstallButton): InstallButton = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
