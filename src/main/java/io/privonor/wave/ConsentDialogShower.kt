/*
 * Shows the partner dialog unless it is already added, and then runs TcfFlagUpdater for the host
 * when the dialog is dismissed.
 */
package io.privonor.wave

class ConsentDialogShower(
    private val host: AdvertisingPreferencesDialogFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (!host.partnerDialog.isAdded) {
            host.partnerDialog.show(host.childFragmentManager, "AdPartnerDialog")
            host.partnerDialog.onDismissCallback = TcfFlagUpdater(host)
        }
    }
}
