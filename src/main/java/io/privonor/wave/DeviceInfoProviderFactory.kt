/*
 * Builds a new DeviceInfoProvider from the application context and the telephony monitor held by
 * WaveContext.
 */
package io.privonor.wave

internal object DeviceInfoProviderFactory : Function0<DeviceInfoProvider> {
    override fun invoke(): DeviceInfoProvider =
        DeviceInfoProvider(
            WaveContext.applicationContext,
            WaveContext.telephonyMonitor.value,
        )
}
