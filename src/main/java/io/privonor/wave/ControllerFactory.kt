package io.privonor.wave

object ControllerFactory : () -> TcfConsentManager {
    /**
     * Each call creates a new manager from the WaveContext dependencies as they are at call time.
     */
    override fun invoke() =
        TcfConsentManager(
            consentPreferences = WaveContext.consentPreferences,
            networkRequester = WaveContext.networkRequester,
            errorReporter = WaveContext.errorReporter,
            waveLifecycle = WaveContext.waveLifecycle,
            jsonDeserializer = WaveContext.jsonDeserializer
        )
}
