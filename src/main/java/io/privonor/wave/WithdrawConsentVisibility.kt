/*
 * Shows the withdraw-consent view or hides it with GONE, so when hidden it takes no layout space.
 */
package io.privonor.wave

import android.view.View

class WithdrawConsentVisibility(
    private val owner: AdvertisingPreferencesDialogFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        owner.binding.withdrawConsent.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
