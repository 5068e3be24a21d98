/*
 * Binds a placeholder layout by finding the title TextView under the given root and wrapping both
 * in a PlaceholderBinding.
 */
package io.privonor.wave

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

internal object AdPrefTitleBinder : (View) -> PlaceholderBinding {
    override fun invoke(view: View): PlaceholderBinding {
        val id = R.id.ad_pref_title
        // A missing title fails at once, with the resource name of the ID in the message; a root
        // that is not a FrameLayout fails the cast below.
        val title = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return PlaceholderBinding(view as FrameLayout, title)
    }
}
