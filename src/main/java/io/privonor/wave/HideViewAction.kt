/*
 * Makes the view cached under the given id invisible; it does nothing when the cache holds no
 * entry for that id.
 */
package io.privonor.wave

import android.view.View

internal class HideViewAction(
    private val viewContainer: LinkedCache,
    private val viewId: String
) : () -> Unit {
    override fun invoke() {
        (viewContainer.entries[viewId] as View?)?.visibility = View.INVISIBLE
    }
}
