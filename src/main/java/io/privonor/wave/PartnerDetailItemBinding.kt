package io.privonor.wave

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding

/**
 * One IAB vendor row of the partner list (item_partner_detail). ConsentViewBinder builds it with
 * the layout's names; AdPartnerItem reads item_title as partnerName, item_switch as consentSwitch,
 * expandable_indicator as expandArrow, legitimate_interest_switch as legIntSwitch and
 * legitimate_interest_title as legitimateTitle.
 */
class PartnerDetailItemBinding(
    private val rootView: LinearLayout,
    val collapsibleContainer: LinearLayout,
    val consentBasedPurposesDesc: TextView,
    val consentBasedPurposesTitle: TextView,
    val consentFeaturesDesc: TextView,
    val consentFeaturesTitle: TextView,
    val consentLegitimateDesc: TextView,
    val consentLegitimateTitle: TextView,
    val consentSpecialFeaturesDesc: TextView,
    val consentSpecialFeaturesTitle: TextView,
    val consentSpecialPurposesDesc: TextView,
    val consentSpecialPurposesTitle: TextView,
    val dataCategoryTextButton: TextView,
    expandableIndicator: ImageView,
    itemSwitch: SwitchCompat,
    itemTitle: TextView,
    val legitimateExplanationButton: TextView,
    val legitimateInterestContainer: LinearLayout,
    legitimateInterestSwitch: SwitchCompat,
    legitimateInterestTitle: TextView,
    val legitimateListDesc: TextView,
    val partnerPrivacyPolicyButton: TextView
) : ViewBinding {
    val expandArrow: ImageView = expandableIndicator
    val consentSwitch: SwitchCompat = itemSwitch
    val partnerName: TextView = itemTitle
    val legIntSwitch: SwitchCompat = legitimateInterestSwitch
    val legitimateTitle: TextView = legitimateInterestTitle

    override fun getRoot(): View = rootView
}
