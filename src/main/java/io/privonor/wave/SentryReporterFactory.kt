/*
 * Builds a new SentryReporter on every call from WaveContext's application context, its SDK
 * environment and the current values of its preference, advertising id, device info, HTTP client,
 * store and JSON deserializer holders.
 */
package io.privonor.wave

internal object SentryReporterFactory : Function0<SentryReporter> {
    override fun invoke(): SentryReporter {
        return SentryReporter(
            WaveContext.applicationContext,
            WaveContext.sdkEnvironment,
            WaveContext.userPreferences.value,
            WaveContext.advertisingId.value,
            WaveContext.deviceInfoProvider.value,
            WaveContext.httpClient.value,
            WaveContext.persistentStore.value,
            WaveContext.jsonDeserializer.value,
        )
    }
}
