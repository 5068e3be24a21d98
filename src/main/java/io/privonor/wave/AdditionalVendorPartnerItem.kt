/*
 * A list row for one additional ad partner. bind fills the name, the privacy-policy text and the
 * switch state from adPartner, then wires click listeners. Some listeners only toggle the row's
 * expanded state locally; others send actions through the item's binding and do nothing when that
 * is null. For diffing, every instance counts as the same kind of row because the hash is the
 * layout id. Two rows have the same content only when their adPartner values are equal.
 */
package io.privonor.wave

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

internal class AdditionalVendorPartnerItem(
    val adPartner: AdditionalAdPartner,
) : BindingBaseAdapter(ExpandableItemBinder) {

    companion object {
        private fun onInfoClick(item: AdditionalVendorPartnerItem) {
            // Sends a NavigateToCommand wrapping a LaunchUrlAction for adPartner.pp.
            item.binding?.onAction(NavigateToCommand(LaunchUrlAction(item.adPartner.pp)))
        }

        private fun onConsentChanged(
            item: AdditionalVendorPartnerItem,
            binding: AdditionalVendorPartnerBinding
        ) {
            // isChecked is read when the click arrives, so the action carries the switch state
            // after the user's toggle.
            item.binding?.onAction(SwitchChange(item.adPartner, binding.partnerSwitch.isChecked))
        }

        private fun onTogglePrivacyClick(
            item: AdditionalVendorPartnerItem,
            binding: AdditionalVendorPartnerBinding,
        ) {
            togglePrivacyPolicy(binding)
        }

        private fun onArrowClick(
            item: AdditionalVendorPartnerItem,
            binding: AdditionalVendorPartnerBinding,
        ) {
            togglePrivacyPolicy(binding)
        }

        /**
         * Expansion state is stored only in the privacy button's visibility, where visible means
         * expanded. Both checks test the same captured isExpanded, so exactly one branch runs and
         * each call flips the state and swaps the arrow between right and down.
         */
        fun togglePrivacyPolicy(binding: AdditionalVendorPartnerBinding) {
            val isExpanded = binding.partnerPrivacyPolicyButton.isVisible
            if (isExpanded) {
                binding.partnerPrivacyPolicyButton.gone()
                binding.arrowIcon.setImageResource(R.drawable.privonor_arrow_right)
            }

            if (!isExpanded) {
                binding.partnerPrivacyPolicyButton.visible()
                binding.arrowIcon.setImageResource(R.drawable.privonor_arrow_down)
            }
        }
    }

    override fun computeHash(): Int {
        // The layout id is the same for every instance of this item type.
        return R.layout.item_additional_vendor_partner
    }

    override fun isSameAs(other: DiffItem): Boolean {
        // True for any two items that share the layout id, whatever their partners.
        return this.computeHash() == other.computeHash()
    }

    override fun bind(binding: ViewBinding, payload: List<Any>) {
        binding as AdditionalVendorPartnerBinding
        binding.partnerName.text = adPartner.name
        binding.partnerPrivacyPolicyButton.text = adPartner.privacyPolicyButtonText
        binding.partnerSwitch.isChecked = adPartner.additionalSwitchEnabled

        // Listeners are set again on every bind, so they capture this item and the binding it was
        // just given rather than those of a recycled row.
        bindListeners(binding)
    }

    fun bindListeners(binding: AdditionalVendorPartnerBinding) {
        // Tapping the name and tapping the arrow do the same thing: both toggle the privacy
        // button.
        binding.partnerName.setOnClickListener { onTogglePrivacyClick(this, binding) }
        binding.arrowIcon.setOnClickListener { onArrowClick(this, binding) }
        binding.partnerPrivacyPolicyButton.setOnClickListener { onInfoClick(this) }
        binding.partnerSwitch.setOnClickListener { onConsentChanged(this, binding) }
    }

    override fun matches(other: DiffItem): Boolean {
        // False whenever other is not this item type, because the safe cast yields null and
        // adPartner is non-null.
        return adPartner == (other as? AdditionalVendorPartnerItem)?.adPartner
    }

    override fun resolve(): AdditionalAdPartner {
        return adPartner
    }
}
