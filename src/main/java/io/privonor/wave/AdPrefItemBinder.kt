/*
 * Binds an inflated preference-item view to an AdPrefItemBinding by looking up its child views by
 * ID. It throws NullPointerException naming the ID as soon as any required child is missing.
 */
package io.privonor.wave

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

internal object AdPrefItemBinder : (Any?) -> AdPrefItemBinding {
    override fun invoke(view: Any?): AdPrefItemBinding {
        val rootView = (view as View)
        var id = R.id.expandable_indicator
        // The indicator is only checked for presence; it is not passed to the binding.
        ViewBindings.findChildViewById<ImageView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        id = R.id.item_title
        val itemTitle = ViewBindings.findChildViewById<TextView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

        id = R.id.toggle_container

        // The root must be a LinearLayout or the cast throws; the toggle container is looked up
        // last, inside the constructor call.
        return AdPrefItemBinding(
            rootView as LinearLayout, itemTitle, ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        )
    }
}
