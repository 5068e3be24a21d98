/*
 * Builds a new PartnerDialogFragment from the context held by the holder's view model, read at
 * call time.
 */
package io.privonor.wave

class ContextBoundFactory(val holder: AdvertisingPreferencesDialogFragment) : () -> PartnerDialogFragment {
    override fun invoke(): PartnerDialogFragment {
        return PartnerDialogFragment(
            holder.viewModelLazy.value.contextRef.get()
        )
    }
}
