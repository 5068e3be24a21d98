/*
 * Withdraws consent, then posts null partners; postValue also works off the main thread.
 */
package io.privonor.wave

internal class ResetStateAction(
    val viewModel: ConsentPreferencesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.tcfService.applyConsentState(WithdrawConsent)
        viewModel.mutableViewPartners.postValue(null)
    }
}
