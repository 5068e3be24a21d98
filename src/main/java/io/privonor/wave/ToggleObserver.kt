/*
 * Forwards a consent toggle to the consent view model through postValue, which can be called off
 * the main thread.
 */
package io.privonor.wave

class ToggleObserver(private val viewModel: AdvertisingPreferencesDialogFragment) : (Boolean) -> Unit {
    override fun invoke(consent: Boolean) {
        val tcfViewModel = viewModel.consentStateLazy.value
        tcfViewModel.mutableConsent.postValue(consent)
    }
}
