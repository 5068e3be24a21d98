/*
 * Creates a new TcfConsentManager on each call, wiring it with the preferences, network requester,
 * error reporter, lifecycle and JSON deserializer read from WaveContext at call time.
 */
package io.privonor.wave

internal object ControllerFactory : () -> TcfConsentManager {
    override fun invoke() =
        TcfConsentManager(
            prefs = WaveContext.tcfPreferencesLazy.value,
            httpCall = WaveContext.networkRequester.value,
            sentryReport = WaveContext.errorReporter.value,
            waveLifecycle = WaveContext.waveLifecycle.value,
            moshi = WaveContext.jsonDeserializer.value
        )
}
