/*
 * Renders one ad preference as an expandable row with a main switch and, for purposes, a
 * legitimate-interest switch. bind shows the row collapsed and attaches listeners, and header or
 * arrow taps expand or collapse it in place. Switch and learn-more taps become commands dispatched
 * through the item's binding, each carrying the adPref.
 */
package io.privonor.wave

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

class AdPrefToggleItem(val adPref: AdPref) : BindingBaseAdapter(
    AdPartnerItemBinder
) {
    /**
     * The layout id is the hash, so every item of this class hashes alike and isSameAs accepts any
     * of them; matches then compares adPref values to detect changed content.
     */
    override fun computeHash(): Int = R.layout.item_expandable_toggle

    override fun isSameAs(other: UniqueIdObject): Boolean = R.layout.item_expandable_toggle == other.computeHash()

    /**
     * This always resets the row to collapsed, so a reused view never shows another row's expanded
     * details.
     */
    override fun bind(binding: ViewBinding, payload: List<Any>) = with(binding as AdPartnerItemBinding) {
        title.text = adPref.type.getTitle()
        header.text = adPref.title
        itemSwitch.visibility = if (adPref.switchVisible) View.VISIBLE else View.GONE
        itemSwitch.isChecked = adPref.switchEnabled
        collapsibleContainer.visibility = View.GONE
        legitimateInterestContainer.visibility = View.GONE
        arrow.setImageResource(R.drawable.privonor_arrow_right)
        bindClickListeners(binding)
    }

    private fun AdPartnerItemBinding.bindClickListeners(boundBinding: AdPartnerItemBinding) {
        header.setOnClickListener { onHeaderClicked(boundBinding) }
        arrow.setOnClickListener { onArrowClicked(boundBinding) }
        learnMore.setOnClickListener { onVendorInfoClicked(it) }
        legitimateInterestSwitch.setOnClickListener { onLegitimateInterestChanged(boundBinding) }
        itemSwitch.setOnClickListener { onToggleChanged(boundBinding) }
    }

    private fun AdPartnerItemBinding.toggleExpanded() {
        // Visibility is read once before any change, so exactly one of the two branches below
        // runs.
        val isExpanded = collapsibleContainer.isVisible
        if (isExpanded) {
            collapsibleContainer.visibility = View.GONE
            arrow.setImageResource(R.drawable.privonor_arrow_right)
        }
        if (!isExpanded) {
            collapsibleContainer.visibility = View.VISIBLE
            arrow.setImageResource(R.drawable.privonor_arrow_down)
            // Detail texts are refilled on every expand, so they follow the current adPref even
            // after the view was rebound.
            description.text = adPref.description
            vendorPurpose.apply {
                val vendorPurposeVisible = adPref.vendorPurposeVisible
                isVisible = vendorPurposeVisible
                // Text is set only when visible, so a hidden vendorPurpose keeps its old text.
                if (vendorPurposeVisible) adPref.vendorText.also { text = it }
            }
            learnMore.isVisible = adPref.showLearnMore
            // Legitimate-interest controls are only shown for purposes; bind hides them.
            if (adPref.type == ConsentSection.PURPOSES) {
                val hasVendorWithLegInt = adPref.hasVendorWithLegInt
                if (hasVendorWithLegInt) {
                    legitimateInterestContainer.visibility = View.VISIBLE
                    legitimateInterestDescription.text = adPref.legDescription
                    legitimateInterestTitle.text = adPref.legIntTitle
                    legitimateInterestSwitch.isChecked = adPref.legIntSwitchEnabled
                }
                if (!hasVendorWithLegInt) {
                    legitimateInterestContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun matches(other: UniqueIdObject): Boolean {
        if (other !is AdPrefToggleItem) return false
        return adPref == other.adPref
    }

    override fun resolve(): AdPref = adPref

    private fun onVendorInfoClicked(view: View) {
        // Nothing is dispatched while binding is null, and the view argument is unused.
        binding?.dispatch(NavigateToCommand(LearnMoreAction(adPref)))
    }

    private fun onLegitimateInterestChanged(view: AdPartnerItemBinding) {
        // Click listeners fire after the switch has flipped, so isChecked here is the new state.
        binding?.dispatch(LegSwitchChange(adPref, view.legitimateInterestSwitch.isChecked))
    }

    private fun onToggleChanged(view: AdPartnerItemBinding) {
        binding?.dispatch(AdPrefSwitchChange(adPref, view.itemSwitch.isChecked))
    }

    private fun onHeaderClicked(view: AdPartnerItemBinding) {
        view.toggleExpanded()
    }

    private fun onArrowClicked(view: AdPartnerItemBinding) {
        view.toggleExpanded()
    }
}
