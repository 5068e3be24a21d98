/*
 * Shows or hides the owner's ad-preference progress view; hiding uses GONE, so the view takes no
 * layout space.
 */
package io.privonor.wave

import android.view.View

internal class AdPrefProgressVisibility(private val owner: AdvertisingPreferencesDialogFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        owner.binding.adPrefProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
