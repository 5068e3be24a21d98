package io.privonor.wave

internal object SentryReporterFactory : Function0<SentryReporter> {
    override fun invoke(): SentryReporter {
        // Builds a new reporter per call; each dependency is read from WaveContext at call time.
        return SentryReporter(
            WaveContext.applicationContext,
            WaveContext.sdkEnvironment,
            WaveContext.userPreferences,
            WaveContext.advertisingId,
            WaveContext.deviceInfoProvider,
            WaveContext.httpClient,
            WaveContext.persistentStore,
            WaveContext.jsonDeserializer,
        )
    }
}
