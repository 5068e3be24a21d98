/*
 * Turns an inflated partner row into an AdPartnerItemBinding by looking up each required child
 * view by resource ID. Any lookup that returns null throws a NullPointerException carrying the
 * resource name of the missing ID. A layout that lacks an expected view therefore fails when it is
 * bound, not later when that view is used. The root view must itself be a LinearLayout, and the
 * views found are handed positionally to the binding constructor. As a function object, it can be
 * passed anywhere a (View) -> AdPartnerItemBinding is expected.
 */
package io.privonor.wave

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings

/**
 * Stateless singleton whose invoke does all the work, so the one instance can bind any number of
 * rows.
 */
internal object AdPartnerItemBinder : (View) -> AdPartnerItemBinding {
    /**
     * Lookups run in a fixed order and the first missing view aborts the call, so views after it
     * are not checked once one fails.
     */
    override fun invoke(view: View): AdPartnerItemBinding {
        // The declared type of each val selects the generic parameter of findChildViewById, so a
        // view of another class ends in a ClassCastException rather than the null branch.
        val collapsibleContainer: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.collapsible_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.collapsible_container
                        )
                    }"
                )
        val detailDesc: TextView = ViewBindings.findChildViewById(view, R.id.detail_desc)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.detail_desc
                    )
                }"
            )
        val expandableIndicator: ImageView =
            ViewBindings.findChildViewById(view, R.id.expandable_indicator)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.expandable_indicator
                        )
                    }"
                )
        val groupType: TextView = ViewBindings.findChildViewById(view, R.id.group_type)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.group_type
                    )
                }"
            )
        val itemSwitch: SwitchCompat = ViewBindings.findChildViewById(view, R.id.item_switch)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.item_switch
                    )
                }"
            )
        val itemTitle: TextView = ViewBindings.findChildViewById(view, R.id.item_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.item_title
                    )
                }"
            )
        val learnMore: TextView = ViewBindings.findChildViewById(view, R.id.learn_more)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.learn_more
                    )
                }"
            )
        val legitimateDesc: TextView = ViewBindings.findChildViewById(view, R.id.legitimate_desc)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.legitimate_desc
                    )
                }"
            )
        val legitimateInterestContainer: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.legitimate_interest_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.legitimate_interest_container
                        )
                    }"
                )
        val legitimateInterestSwitch: SwitchCompat =
            ViewBindings.findChildViewById(view, R.id.legitimate_interest_switch)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.legitimate_interest_switch
                        )
                    }"
                )
        val legitimateInterestTitle: TextView =
            ViewBindings.findChildViewById(view, R.id.legitimate_interest_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.legitimate_interest_title
                        )
                    }"
                )
        // This container is only checked for presence: the result is discarded and not passed to
        // the binding, yet a layout without it still makes binding throw.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.legitimate_interest_toggle_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(R.id.legitimate_interest_toggle_container)
                }"
            )
        // Same presence-only check, here for the toggle container.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.toggle_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.getResources().getResourceName(R.id.toggle_container)
                }"
            )
        val vendorPurpose: TextView = ViewBindings.findChildViewById(view, R.id.vendor_purpose)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.vendor_purpose
                    )
                }"
            )
        // The cast throws ClassCastException if the root is not a LinearLayout; the arguments are
        // positional, so their order must match the parameters of the binding constructor.
        return AdPartnerItemBinding(
            view as LinearLayout,
            collapsibleContainer,
            detailDesc,
            expandableIndicator,
            groupType,
            itemSwitch,
            itemTitle,
            learnMore,
            legitimateDesc,
            legitimateInterestContainer,
            legitimateInterestSwitch,
            legitimateInterestTitle,
            vendorPurpose
        )
    }
}
