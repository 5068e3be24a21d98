/*
 * Shows the given message through DialogHelper in the fragment's activity; requireActivity throws
 * if the fragment is detached.
 */
package io.privonor.wave

class FragmentMessageAction(val fragment: PartnerDialogFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val activity = fragment.requireActivity()
        DialogHelper.showMessage(activity, message)
    }
}
