/*
 * Holds the device fields of an error event's contexts. The underscored JSON names come from the
 * ProtoFieldOption annotations, which SentryDeviceContextJsonAdapter also writes. The secondary
 * constructor fills every field from a DeviceInfo2, for example cpuAbi as arch and screenSizeLabel
 * as screenResolution.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.DeviceInfo2
import io.privonor.wave.GenerateAdapter
import io.privonor.wave.ProtoFieldOption

/** The device block of an error event's contexts, read from DeviceInfo2. */
@GenerateAdapter
internal data class SentryDeviceContext(
    val name: String,
    val model: String,
    val brand: String,
    val arch: String,
    @ProtoFieldOption(name = "battery_level") val batteryLevel: Double,
    val simulator: Boolean,
    @ProtoFieldOption(name = "memory_size") val memorySize: Long,
    @ProtoFieldOption(name = "free_memory") val freeMemory: Long,
    @ProtoFieldOption(name = "screen_resolution") val screenResolution: String,
    @ProtoFieldOption(name = "boot_time") val bootTime: String,
    val timezone: String,
    val locale: String,
) {
    /**
     * Every provider value is read once here, so the context is a snapshot. A later change in
     * battery or free memory needs a new instance.
     */
    constructor(provider: DeviceInfo2) : this(
        name = provider.deviceName,
        model = provider.deviceModel,
        brand = provider.deviceBrand,
        arch = provider.cpuAbi,
        batteryLevel = provider.batteryPercent,
        simulator = provider.isEmulator,
        memorySize = provider.totalMemory,
        freeMemory = provider.freeMemory,
        screenResolution = provider.screenSizeLabel,
        bootTime = provider.bootTime,
        timezone = provider.timeZoneId,
        locale = provider.locale,
    )
}
