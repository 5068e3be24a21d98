/*
 * Creates a TcfConsentUpdater2 over the lazily initialised TCF consent storage.
 */
package io.privonor.wave

internal object ViewModelFactory : () -> TcfConsentUpdater2 {
    override fun invoke() = TcfConsentUpdater2(WaveContext.tcfConsentStorageLazy.value)
}
