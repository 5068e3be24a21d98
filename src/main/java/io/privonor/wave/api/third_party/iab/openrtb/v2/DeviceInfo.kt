/*
 * Holds an immutable protocol-buffer message of sixteen optional device readings: battery, memory,
 * Bluetooth, power-save and airplane settings, screen brightness, uptime, app counts and nearby
 * Bluetooth devices. Each reading is bound to a wire tag by its WireField annotation. Encoding,
 * decoding and the Parcelable CREATOR all go through the companion ADAPTER, a DeviceInfoAdapter
 * set up for length-delimited proto2. Bytes carrying tags the message does not know are kept in
 * unknownFields, which count in equality and hashing. New instances are derived with copy, since
 * the builder path is blocked.
 */
package io.privonor.wave.api.third_party.iab.openrtb.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import io.privonor.wave.DeviceInfoAdapter
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every field defaults to null, meaning absent on the wire. Tags 1 to 16 identify fields in
 * encoded bytes, so renumbering one would make earlier encoded data decode into the wrong field.
 */
class DeviceInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 0) val battery_level: Float? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1) val battery_status: Int? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2) val memory_total: Long? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 3) val memory_used: Long? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 4) val memory_free: Long? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 5) val bluetooth_enabled: Boolean? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 6) val power_save: Boolean? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 7) val airplane_mode: Boolean? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 8) val screen_brightness: Float? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 9) val device_uptime: Long? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 10) val total_apps: Int? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 11) val user_apps: Int? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 12) val system_apps: Int? = null,
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 13) val installed_by_play_store: Int? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 14) val active_apps: Int? = null,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 15) val nearby_bl_devices: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeviceInfo, Nothing>(ADAPTER, unknownFields) {

    // Any argument left out keeps this instance's value, including unknownFields, so
    // msg.copy(battery_level = 0.5f) differs from msg only in that field. Passing null explicitly
    // clears a field.
    public fun copy(
        battery_level: Float? = this.battery_level,
        battery_status: Int? = this.battery_status,
        memory_total: Long? = this.memory_total,
        memory_used: Long? = this.memory_used,
        memory_free: Long? = this.memory_free,
        bluetooth_enabled: Boolean? = this.bluetooth_enabled,
        power_save: Boolean? = this.power_save,
        airplane_mode: Boolean? = this.airplane_mode,
        screen_brightness: Float? = this.screen_brightness,
        device_uptime: Long? = this.device_uptime,
        total_apps: Int? = this.total_apps,
        user_apps: Int? = this.user_apps,
        system_apps: Int? = this.system_apps,
        installed_by_play_store: Int? = this.installed_by_play_store,
        active_apps: Int? = this.active_apps,
        nearby_bl_devices: Int? = this.nearby_bl_devices,
        unknownFields: ByteString = this.unknownFields
    ): DeviceInfo = DeviceInfo(
        battery_level, battery_status, memory_total, memory_used, memory_free, bluetooth_enabled,
        power_save, airplane_mode, screen_brightness, device_uptime, total_apps, user_apps, system_apps,
        installed_by_play_store, active_apps, nearby_bl_devices, unknownFields
    )

    // Checks unknownFields before the declared fields, so two messages decoded from bytes that
    // differ only in unrecognized tags are unequal even when every known field matches.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (battery_level != other.battery_level) return false
        if (battery_status != other.battery_status) return false
        if (memory_total != other.memory_total) return false
        if (memory_used != other.memory_used) return false
        if (memory_free != other.memory_free) return false
        if (bluetooth_enabled != other.bluetooth_enabled) return false
        if (power_save != other.power_save) return false
        if (airplane_mode != other.airplane_mode) return false
        if (screen_brightness != other.screen_brightness) return false
        if (device_uptime != other.device_uptime) return false
        if (total_apps != other.total_apps) return false
        if (user_apps != other.user_apps) return false
        if (system_apps != other.system_apps) return false
        if (installed_by_play_store != other.installed_by_play_store) return false
        if (active_apps != other.active_apps) return false
        if (nearby_bl_devices != other.nearby_bl_devices) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose
        // hash truly comes out as 0 is recomputed on each call. The cache stays valid because
        // every field is a val.
        var result = super.hashCode
        if (result == 0) {
            // Seeds with the unknownFields hash s, then folds each field in tag order as result *
            // 37 + fieldHash, using 0 for null. For two fields a and b this gives (s * 37 + a) *
            // 37 + b, and Int overflow wraps silently.
            result = unknownFields.hashCode()
            result = result * 37 + (battery_level?.hashCode() ?: 0)
            result = result * 37 + (battery_status?.hashCode() ?: 0)
            result = result * 37 + (memory_total?.hashCode() ?: 0)
            result = result * 37 + (memory_used?.hashCode() ?: 0)
            result = result * 37 + (memory_free?.hashCode() ?: 0)
            result = result * 37 + (bluetooth_enabled?.hashCode() ?: 0)
            result = result * 37 + (power_save?.hashCode() ?: 0)
            result = result * 37 + (airplane_mode?.hashCode() ?: 0)
            result = result * 37 + (screen_brightness?.hashCode() ?: 0)
            result = result * 37 + (device_uptime?.hashCode() ?: 0)
            result = result * 37 + (total_apps?.hashCode() ?: 0)
            result = result * 37 + (user_apps?.hashCode() ?: 0)
            result = result * 37 + (system_apps?.hashCode() ?: 0)
            result = result * 37 + (installed_by_play_store?.hashCode() ?: 0)
            result = result * 37 + (active_apps?.hashCode() ?: 0)
            result = result * 37 + (nearby_bl_devices?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Prints only non-null fields, in tag order, and never unknownFields. An empty message prints
    // DeviceInfo{}, and one with only battery_status = 2 prints DeviceInfo{battery_status=2}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (battery_level != null) result += """battery_level=$battery_level"""
        if (battery_status != null) result += """battery_status=$battery_status"""
        if (memory_total != null) result += """memory_total=$memory_total"""
        if (memory_used != null) result += """memory_used=$memory_used"""
        if (memory_free != null) result += """memory_free=$memory_free"""
        if (bluetooth_enabled != null) result += """bluetooth_enabled=$bluetooth_enabled"""
        if (power_save != null) result += """power_save=$power_save"""
        if (airplane_mode != null) result += """airplane_mode=$airplane_mode"""
        if (screen_brightness != null) result += """screen_brightness=$screen_brightness"""
        if (device_uptime != null) result += """device_uptime=$device_uptime"""
        if (total_apps != null) result += """total_apps=$total_apps"""
        if (user_apps != null) result += """user_apps=$user_apps"""
        if (system_apps != null) result += """system_apps=$system_apps"""
        if (installed_by_play_store != null) result += """installed_by_play_store=$installed_by_play_store"""
        if (active_apps != null) result += """active_apps=$active_apps"""
        if (nearby_bl_devices != null) result += """nearby_bl_devices=$nearby_bl_devices"""
        return result.joinToString(prefix = "DeviceInfo{", separator = ", ", postfix = "}")
    }

    // Hidden from Kotlin callers, and throws AssertionError if reached another way, such as from
    // Java, so changes go through copy instead.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // Also passed to the AndroidMessage superclass constructor, so serialization and parceling
        // share this one instance. It must stay declared before CREATOR, which reads it during
        // companion initialization.
        @JvmField public val ADAPTER: ProtoAdapter<DeviceInfo> = DeviceInfoAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceInfo::class,
            Syntax.PROTO_2
        )

        @JvmField public val CREATOR: Parcelable.Creator<DeviceInfo> = AndroidMessage.newCreator(ADAPTER)

        // Fixed Java serialization version for the class.
        private const val serialVersionUID: Long = 0L
    }
}
