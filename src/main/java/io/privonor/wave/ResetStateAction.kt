package io.privonor.wave

class ResetStateAction(
    val viewModel: ConsentPreferencesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.tcfService.dispatch(WithdrawConsent)
        // postValue works off the main thread; observers receive null.
        viewModel.mutableViewPartners.postValue(null)
    }
}
