/*
 * Removes the container cached under one uid and, if one was there, empties and hides it.
 */
package io.privonor.wave

import android.view.View
import android.widget.FrameLayout

internal class RemoveContainerAction(
    cache: LinkedCache,
    uid: String,
) : () -> Unit {
    private val cache = cache

    private val uid = uid

    override fun invoke() {
        val removed = this.cache.entries.remove(this.uid) as FrameLayout?
        if (removed != null) {
            removed.removeAllViews()
            removed.visibility = View.GONE
        }
    }
}
