/*
 * Builds a new MediationInitializer on every call, wiring in dependencies from AppModule.
 */
package io.privonor.wave

import io.privonor.wave.mediation.MediationInitializer

internal object MediationInitializerProvider : () -> MediationInitializer {
    override fun invoke(): MediationInitializer {
        // Reading each .value forces its lazy dependency to initialize if it has not already, so
        // AppModule must be set up before this runs.
        return MediationInitializer(
            context = AppModule.applicationContext,
            adapterConfigRepository = AppModule.adapterConfigRepository.value,
            adapterStateHolder = AppModule.adapterStateHolderLazy.value,
            privacyPreferenceProvider = AppModule.consentPreferences.value,
            mediationPrivacyPreferenceNotifier = AppModule.mediationPrivacyPreferenceNotifierLazy.value,
            waveLifecycle = AppModule.waveLifecycleLazy.value
        )
    }
}
