package io.privonor.wave

class ContextBoundFactory(val holder: AdvertisingPreferencesDialogFragment) : () -> PartnerDialogFragment {
    override fun invoke(): PartnerDialogFragment {
        // The cast throws if the view model is not a ConsentPreferencesViewModel.
        return PartnerDialogFragment(
            (holder.viewModelLazy.value as ConsentPreferencesViewModel).contextRef.get()
        )
    }
}
