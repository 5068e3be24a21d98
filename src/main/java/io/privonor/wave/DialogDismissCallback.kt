/*
 * Finishes the dialog fragment's hosting activity, whatever Boolean it receives.
 */
package io.privonor.wave

internal class DialogDismissCallback(
    private val fragment: AdvertisingPreferencesDialogFragment,
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        fragment.requireActivity().finish()
    }
}
