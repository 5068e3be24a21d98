/*
 * Binds an enable-all preference row by looking up four child views by id in a fixed order and
 * building the binding from the root and three of them. The first lookup that returns null leaves
 * the run block early. The id of that view then goes into the NullPointerException message as a
 * resource name.
 */
package io.privonor.wave

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings

internal object PrefItemBinder : (View) -> EnableAllPrefBinding {

    override fun invoke(rootView: View): EnableAllPrefBinding {
        // Reassigned before each lookup so that, after an early exit, it holds the id of the view
        // that was missing.
        var id: Int
        run missingId@{
            id = R.id.ad_pref_desc
            val adPrefDesc = ViewBindings.findChildViewById(rootView, id) as TextView?
            if (adPrefDesc == null) {
                return@missingId
            }
            id = R.id.item_switch
            val itemSwitch = ViewBindings.findChildViewById(rootView, id) as SwitchCompat?
            if (itemSwitch == null) {
                return@missingId
            }
            id = R.id.item_title
            val itemTitle = ViewBindings.findChildViewById(rootView, id) as TextView?
            if (itemTitle == null) {
                return@missingId
            }
            id = R.id.toggle_container
            val toggleContainer = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
            if (toggleContainer == null) {
                return@missingId
            }
            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return EnableAllPrefBinding(rootView as LinearLayout,
                    adPrefDesc, itemSwitch, itemTitle)
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
