package io.privonor.wave

object DeviceDataCollectorProvider :
    () -> DeviceDataCollector {

    /**
     * Each call builds a new collector from WaveContext's current dependencies.
     */
    override fun invoke(): DeviceDataCollector {
        return DeviceDataCollector(WaveContext.deviceInfoProvider.value, WaveContext.advertisingIdRepository.value)
    }
}
