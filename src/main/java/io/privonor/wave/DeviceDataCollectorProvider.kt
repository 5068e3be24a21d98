package io.privonor.wave

internal object DeviceDataCollectorProvider : () -> DeviceDataCollector {
    /**
     * Reads WaveContext on each call rather than caching it: each call builds a new collector
     * from WaveContext's current dependencies.
     */
    override fun invoke(): DeviceDataCollector {
        return DeviceDataCollector(WaveContext.deviceInfoProvider.value, WaveContext.advertisingIdRepository.value)
    }
}
