/*
 * Creates a new ConfigUpdater each time it is invoked, wiring in the application context and the
 * config service, preference cache, error reporter, config store, lifecycle and request headers
 * held by WaveContext.
 */
package io.privonor.wave

object AdServicesProvider : () -> ConfigUpdater {

    override fun invoke(): ConfigUpdater {
        return ConfigUpdater(
            WaveContext.applicationContext,
            configService = WaveContext.configServiceLazy.value,
            pref = WaveContext.jsonPreferenceCache.value,
            sentryReport = WaveContext.errorReporterLazy.value,
            metadataRepository = WaveContext.sdkConfigStoreLazy.value,
            waveLifecycle = WaveContext.waveLifecycleLazy.value,
            headers = WaveContext.requestHeaders.value
        )
    }
}
