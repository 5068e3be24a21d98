package io.privonor.wave

import android.view.View

/**
 * Shows the container kept for a placement again after hideAd made it invisible.
 */
internal class ViewVisibilityAction(
    private val registry: CompositeLayoutManager2,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        (registry.entries[key] as View?)?.visibility = View.VISIBLE
    }
}
