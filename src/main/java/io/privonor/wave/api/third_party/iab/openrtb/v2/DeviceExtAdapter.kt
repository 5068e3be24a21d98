/*
 * Converts a DeviceExt to and from protobuf bytes. The nested android, ios and device_info
 * messages are handed to their own adapters, atts is an enum, and ifv and sanitized_carrier are
 * strings. decode collects the six fields and keeps every other tag as unknown bytes, which encode
 * writes after the known fields. encodedSize adds up the same parts. The ReverseProtoWriter
 * overload writes the same content from field 6 down to field 1.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

class DeviceExtAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<DeviceExt>(
    encoding,
    kc,
    "type.googleapis.com/third_party.iab.openrtb.v2.DeviceExt",
    syntax,
    null,
    "third_party/iab/openrtb/v2/ext.proto"
  ) {
  override fun decode(reader: ProtoReader): DeviceExt {
    var android: AndroidExt? = null
    var ios: IosExt? = null
    // atts stays null both when tag 3 is absent and when its number matches no DeviceExt.Atts
    // constant (see the catch below).
    var atts: DeviceExt.Atts? = null
    var ifv: String? = null
    var sanitized_carrier: String? = null
    var device_info: DeviceInfo? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> android = AndroidExt.ADAPTER.decode(reader)
        2 -> ios = IosExt.ADAPTER.decode(reader)
        // An unrecognised enum number does not fail the decode: it is stored as an unknown varint
        // under tag 3. For example, a device sending a newer constant gets atts == null, but the
        // number is still written back out through unknownFields on encode.
        3 -> try {
          atts = DeviceExt.Atts.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> ifv = ProtoAdapter.STRING.decode(reader)
        5 -> sanitized_carrier = ProtoAdapter.STRING.decode(reader)
        6 -> device_info = DeviceInfo.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Fields that are absent stay null. A nested message that appears more than once keeps only
    // the last decoded copy, because each read replaces the previous one.
    return DeviceExt(
      android = android,
      ios = ios,
      atts = atts,
      ifv = ifv,
      sanitized_carrier = sanitized_carrier,
      device_info = device_info,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: DeviceExt) {
    AndroidExt.ADAPTER.encodeWithTag(writer, 1, value.android)
    IosExt.ADAPTER.encodeWithTag(writer, 2, value.ios)
    DeviceExt.Atts.ADAPTER.encodeWithTag(writer, 3, value.atts)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ifv)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sanitized_carrier)
    DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.device_info)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: DeviceExt): Int {
    var size = value.unknownFields.size
    size += AndroidExt.ADAPTER.encodedSizeWithTag(1, value.android)
    size += IosExt.ADAPTER.encodedSizeWithTag(2, value.ios)
    size += DeviceExt.Atts.ADAPTER.encodedSizeWithTag(3, value.atts)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ifv)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sanitized_carrier)
    size += DeviceInfo.ADAPTER.encodedSizeWithTag(6, value.device_info)
    return size
  }

  /**
   * redact recurses into the three nested messages through their adapters and clears the unknown
   * bytes here. atts, ifv and sanitized_carrier are copied over unchanged.
   */
  override fun redact(`value`: DeviceExt): DeviceExt = value.copy(
    android = value.android?.let(AndroidExt.ADAPTER::redact),
    ios = value.ios?.let(IosExt.ADAPTER::redact),
    device_info = value.device_info?.let(DeviceInfo.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Written back to front because the reverse writer prepends, so fields 1 through 6 come out in
   * ascending order followed by the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: DeviceExt) {
    writer.writeBytes(value.unknownFields)
    DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.device_info)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sanitized_carrier)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ifv)
    DeviceExt.Atts.ADAPTER.encodeWithTag(writer, 3, value.atts)
    IosExt.ADAPTER.encodeWithTag(writer, 2, value.ios)
    AndroidExt.ADAPTER.encodeWithTag(writer, 1, value.android)
  }
}
