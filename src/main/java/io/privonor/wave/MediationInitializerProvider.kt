package io.privonor.wave

import io.privonor.wave.mediation.MediationInitializer

internal object MediationInitializerProvider : () -> Any {
    /**
     * Each call builds a new MediationInitializer, reading every dependency from AppModule's
     * providers at call time.
     */
    override fun invoke(): Any {
        return MediationInitializer(
            context = AppModule.applicationContext,
            adapterConfigRepository = AppModule.adapterConfigRepositoryProvider.value,
            adapterStateHolder = AppModule.adapterStateHolderLazy.value,
            consentPreferences = AppModule.consentPreferencesProvider.value,
            privacyPreferenceNotifier = AppModule.mediationPrivacyPreferenceNotifierLazy.value,
            waveLifecycle = AppModule.waveLifecycleLazy.value
        )
    }
}
