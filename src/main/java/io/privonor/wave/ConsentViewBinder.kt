/*
 * Binds an inflated partner detail item to a PartnerDetailItemBinding by finding every required
 * child view by id. The lookups run one after another inside a run block, and the first one that
 * returns null jumps out of it, leaving id set to that view's id. The code after the block turns
 * that id into a resource name and throws. A layout missing any view therefore fails with a
 * message naming it, and no partial binding is returned.
 */
package io.privonor.wave

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings

object ConsentViewBinder : (View) -> PartnerDetailItemBinding {
    override fun invoke(view: View): PartnerDetailItemBinding {

        // Holds the id of the view looked up last, reported if it is missing
        var id = R.id.collapsible_container
        // return@run exits only this block, not invoke, so control falls through to the error path
        // below; the block cannot end normally because its last statement returns.
        run {
            val collapsibleContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

            // id is reassigned before each lookup so that, if this lookup fails, the error names
            // this view and not the previous one; any lookup added here needs the same assignment
            // first.
            id = R.id.consent_based_purposes_desc
            val consentBasedPurposesDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_based_purposes_title
            val consentBasedPurposesTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_features_desc
            val consentFeaturesDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_features_title
            val consentFeaturesTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_legitimate_desc
            val consentLegitimateDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_legitimate_title
            val consentLegitimateTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_special_features_desc
            val consentSpecialFeaturesDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_special_features_title
            val consentSpecialFeaturesTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_special_purposes_desc
            val consentSpecialPurposesDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.consent_special_purposes_title
            val consentSpecialPurposesTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.data_category_text_button
            val dataCategoryTextButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.expandable_indicator
            val expandableIndicator = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run

            // findChildViewById takes its result type from the caller, so the switches are typed
            // SwitchCompat here and the view found under each id must be of that type, or the
            // assignment fails with a cast error.
            id = R.id.item_switch
            val itemSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run

            id = R.id.item_title
            val itemTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.legitimate_explanation_button
            val legitimateExplanationButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.legitimate_interest_container
            val legitimateInterestContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

            id = R.id.legitimate_interest_switch
            val legitimateInterestSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run

            id = R.id.legitimate_interest_title
            val legitimateInterestTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.legitimate_list_desc
            val legitimateListDesc = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            id = R.id.partner_privacy_policy_button
            val partnerPrivacyPolicyButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // toggle_container is only checked for presence: it must exist in the layout, but the
            // binding does not receive it.
            id = R.id.toggle_container
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run

            // The root must itself be a LinearLayout. This cast runs only after every child has
            // been found, so a wrong root type fails here with a ClassCastException, not with the
            // missing-view message.
            return PartnerDetailItemBinding(
                rootView = view as LinearLayout,
                collapsibleContainer = collapsibleContainer,
                consentBasedPurposesDesc = consentBasedPurposesDesc,
                consentBasedPurposesTitle = consentBasedPurposesTitle,
                consentFeaturesDesc = consentFeaturesDesc,
                consentFeaturesTitle = consentFeaturesTitle,
                consentLegitimateDesc = consentLegitimateDesc,
                consentLegitimateTitle = consentLegitimateTitle,
                consentSpecialFeaturesDesc = consentSpecialFeaturesDesc,
                consentSpecialFeaturesTitle = consentSpecialFeaturesTitle,
                consentSpecialPurposesDesc = consentSpecialPurposesDesc,
                consentSpecialPurposesTitle = consentSpecialPurposesTitle,
                dataCategoryTextButton = dataCategoryTextButton,
                expandableIndicator = expandableIndicator,
                itemSwitch = itemSwitch,
                itemTitle = itemTitle,
                legitimateExplanationButton = legitimateExplanationButton,
                legitimateInterestContainer = legitimateInterestContainer,
                legitimateInterestSwitch = legitimateInterestSwitch,
                legitimateInterestTitle = legitimateInterestTitle,
                legitimateListDesc = legitimateListDesc,
                partnerPrivacyPolicyButton = partnerPrivacyPolicyButton
            )
        }

        // Reached only when a lookup returned null. For example, if consent_features_title is
        // absent, id still holds that id and the message names its resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
