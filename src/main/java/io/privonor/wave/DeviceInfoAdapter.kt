/*
 * Encodes and decodes the DeviceInfo protobuf message with Wire, one field under each of tags 1 to
 * 16. encodedSize, both encode methods and decode must agree on each field's tag and scalar
 * adapter. If a tag or type changes in one place but not the others, the wire data stops matching.
 * Bytes under tags that decode does not know are kept in unknownFields and written back by both
 * encoders, so they survive a round trip. redact clears only those kept bytes.
 */
package io.privonor.wave

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import io.privonor.wave.api.third_party.iab.openrtb.v2.DeviceInfo

import okio.ByteString

import kotlin.reflect.KClass

/**
 * Passes the fixed type URL and source proto path to ProtoAdapter, with null as the identity
 * value.
 */
class DeviceInfoAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<DeviceInfo>(
  fieldEncoding,
  type, 
  "type.googleapis.com/third_party.iab.openrtb.v2.DeviceInfo",
  syntax,
  null,
  "third_party/iab/openrtb/v2/ext.proto"
) {
  /**
   * Sums the kept unknown bytes plus each field's tagged size; a null field adds 0. For example,
   * with only battery_status = 3 set, the key for tag 2 takes 1 byte and the varint 3 takes 1
   * byte, so the size is 2 plus unknownFields.size. A FLOAT field costs 1 key byte plus 4 data
   * bytes.
   */
  override fun encodedSize(value: DeviceInfo): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.battery_level)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.battery_status)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.memory_total)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.memory_used)
    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.memory_free)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.bluetooth_enabled)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.power_save)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.airplane_mode)
    size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.screen_brightness)
    size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.device_uptime)
    size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.total_apps)
    size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.user_apps)
    size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.system_apps)
    size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.installed_by_play_store)
    size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.active_apps)
    size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.nearby_bl_devices)
    return size
  }

  /**
   * Writes the fields in ascending tag order and the unknown bytes last; encodeWithTag writes
   * nothing for a null field.
   */
  override fun encode(writer: ProtoWriter, value: DeviceInfo) {
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.battery_level)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.battery_status)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.memory_total)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.memory_used)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.memory_free)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.bluetooth_enabled)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.power_save)
    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.airplane_mode)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.screen_brightness)
    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.device_uptime)
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.total_apps)
    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.user_apps)
    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.system_apps)
    ProtoAdapter.INT32.encodeWithTag(writer, 14, value.installed_by_play_store)
    ProtoAdapter.INT32.encodeWithTag(writer, 15, value.active_apps)
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.nearby_bl_devices)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A ReverseProtoWriter fills its output from the end, so the calls run in the opposite order:
   * unknown bytes first, then tag 16 down to 1. The resulting bytes match those of
   * encode(ProtoWriter).
   */
  override fun encode(writer: ReverseProtoWriter, value: DeviceInfo) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 16, value.nearby_bl_devices)
    ProtoAdapter.INT32.encodeWithTag(writer, 15, value.active_apps)
    ProtoAdapter.INT32.encodeWithTag(writer, 14, value.installed_by_play_store)
    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.system_apps)
    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.user_apps)
    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.total_apps)
    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.device_uptime)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.screen_brightness)
    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.airplane_mode)
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.power_save)
    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.bluetooth_enabled)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.memory_free)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.memory_used)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.memory_total)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.battery_status)
    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.battery_level)
  }

  /**
   * Every field starts as null, so a tag missing from the input leaves that property null. If a
   * tag appears twice, the later value overwrites the earlier one.
   */
  override fun decode(reader: ProtoReader): DeviceInfo {
    var battery_level: Float? = null
    var battery_status: Int? = null
    var memory_total: Long? = null
    var memory_used: Long? = null
    var memory_free: Long? = null
    var bluetooth_enabled: Boolean? = null
    var power_save: Boolean? = null
    var airplane_mode: Boolean? = null
    var screen_brightness: Float? = null
    var device_uptime: Long? = null
    var total_apps: Int? = null
    var user_apps: Int? = null
    var system_apps: Int? = null
    var installed_by_play_store: Int? = null
    var active_apps: Int? = null
    var nearby_bl_devices: Int? = null
    // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to close
    // this message's scope in the reader.
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> battery_level = ProtoAdapter.FLOAT.decode(reader)
        2 -> battery_status = ProtoAdapter.INT32.decode(reader)
        3 -> memory_total = ProtoAdapter.INT64.decode(reader)
        4 -> memory_used = ProtoAdapter.INT64.decode(reader)
        5 -> memory_free = ProtoAdapter.INT64.decode(reader)
        6 -> bluetooth_enabled = ProtoAdapter.BOOL.decode(reader)
        7 -> power_save = ProtoAdapter.BOOL.decode(reader)
        8 -> airplane_mode = ProtoAdapter.BOOL.decode(reader)
        9 -> screen_brightness = ProtoAdapter.FLOAT.decode(reader)
        10 -> device_uptime = ProtoAdapter.INT64.decode(reader)
        11 -> total_apps = ProtoAdapter.INT32.decode(reader)
        12 -> user_apps = ProtoAdapter.INT32.decode(reader)
        13 -> system_apps = ProtoAdapter.INT32.decode(reader)
        14 -> installed_by_play_store = ProtoAdapter.INT32.decode(reader)
        15 -> active_apps = ProtoAdapter.INT32.decode(reader)
        16 -> nearby_bl_devices = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Returns the bytes gathered by readUnknownField for tags outside 1 to 16.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return DeviceInfo(
      battery_level = battery_level,
      battery_status = battery_status,
      memory_total = memory_total,
      memory_used = memory_used,
      memory_free = memory_free,
      bluetooth_enabled = bluetooth_enabled,
      power_save = power_save,
      airplane_mode = airplane_mode,
      screen_brightness = screen_brightness,
      device_uptime = device_uptime,
      total_apps = total_apps,
      user_apps = user_apps,
      system_apps = system_apps,
      installed_by_play_store = installed_by_play_store,
      active_apps = active_apps,
      nearby_bl_devices = nearby_bl_devices,
      unknownFields = unknownFields
    )
  }

  /**
   * All sixteen fields are copied unchanged; only the kept unknown bytes are dropped.
   */
  override fun redact(value: DeviceInfo): DeviceInfo = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
