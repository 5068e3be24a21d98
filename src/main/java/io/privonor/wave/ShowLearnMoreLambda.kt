/*
 * Sets the learn-more dialog's text and shows the dialog in the child fragment manager. A null
 * text throws NullPointerException.
 */
package io.privonor.wave

class ShowLearnMoreLambda(val fragment: AdvertisingPreferencesDialogFragment) : (String?) -> Unit {
    override fun invoke(illustrations: String?) {
        val dialog = fragment.tcfLearnMoreDialog.value
        dialog.learnMoreText = illustrations!!
        dialog.show(fragment.childFragmentManager, "TCFLearnMoreDialog")
    }
}
