/*
 * Builds an AdditionalVendorPartnerBinding from an inflated vendor row by looking up five required
 * children in a fixed order. It stops at the first one that is absent. The toggle container is
 * only checked for presence and is not passed to the binding. The root is cast to LinearLayout, so
 * a row with another root type throws a ClassCastException instead.
 */
package io.privonor.wave

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings

object ExpandableItemBinder : (@JvmSuppressWildcards View) -> AdditionalVendorPartnerBinding {
    override fun invoke(view: View): AdditionalVendorPartnerBinding {
        // id is reassigned before each lookup so that, if a nested check fails, it still holds the
        // missing child's ID.
        var id = R.id.expandable_indicator
        val expandableIndicator = ViewBindings.findChildViewById<ImageView>(view, id)
        if (expandableIndicator != null) {
            id = R.id.item_switch
            val itemSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id)
            if (itemSwitch != null) {
                id = R.id.item_title
                val itemTitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (itemTitle != null) {
                    id = R.id.partner_privacy_policy_button
                    val privacyPolicyButton = ViewBindings.findChildViewById<TextView>(view, id)
                    if (privacyPolicyButton != null) {
                        id = R.id.toggle_container
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            return AdditionalVendorPartnerBinding(
                                view as LinearLayout,
                                expandableIndicator,
                                itemSwitch,
                                itemTitle,
                                privacyPolicyButton
                            )
                        }
                    }
                }
            }
        }
        // If, for example, the title is absent, id is R.id.item_title here, and its resource name
        // goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
