/*
 * Creates a new TCFConsentManager from the shared consent storage and the manifest config.
 */
package io.privonor.wave

internal object ProviderFactory : () -> TCFConsentManager {
    override fun invoke(): TCFConsentManager = TCFConsentManager(
        WaveContext.tcfConsentStorageLazy.value,
        WaveContext.manifestConfig.value
    )
}
