package io.privonor.wave

internal object DeviceDataCollectorProvider : () -> DeviceDataCollector {
    /**
     * Reads the ServiceLocator instance on each call rather than caching it.
     */
    override fun invoke(): DeviceDataCollector = ServiceLocator.deviceDataCollector
}
