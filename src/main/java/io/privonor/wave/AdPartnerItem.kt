/*
 * Renders one ad partner as a consent row in a diffable list and turns its clicks into actions.
 * bind resets the row to a collapsed header each time, and toggleDetails fills in and reveals the
 * detail sections only when the row is expanded. Row identity comes from the layout id, while
 * matches compares the partner id and both switch states, so the list decides redraws from those
 * values. The companion's click handlers read the switch states at click time and send commands
 * through the item's binding, doing nothing when that binding is null.
 */
package io.privonor.wave

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

class AdPartnerItem(
    val partner: AdPartnerInfo
) : BindingBaseAdapter(ConsentViewBinder) {

    override fun bind(binding: ViewBinding, payload: List<Any>) {
        // The cast throws ClassCastException if the row came from another layout, and every later
        // call in this class assumes this binding type.
        binding as PartnerDetailItemBinding
        // 1. Check mismatch
        if (partner.partnerSwitchEnabled != partner.enabled) {
            // This is only a warning: the switch below shows partnerSwitchEnabled, not enabled.
            warn("AdPartnerItem#bind: Not Equal")
        }

        // 2. Header
        binding.partnerName.text = partner.partnerName
        binding.consentSwitch.isChecked = partner.partnerSwitchEnabled

        // Hiding these views and collapsing the container below makes each bind start collapsed,
        // even when the row view is reused from a partner that was expanded.
        binding.consentBasedPurposesTitle.gone()
        binding.consentBasedPurposesDesc.gone()
        binding.consentSpecialPurposesTitle.gone()
        binding.consentSpecialPurposesDesc.gone()
        binding.consentFeaturesTitle.gone()
        binding.consentFeaturesDesc.gone()
        binding.consentSpecialFeaturesTitle.gone()
        binding.consentSpecialFeaturesDesc.gone()
        binding.dataCategoryTextButton.gone()
        binding.partnerPrivacyPolicyButton.gone()

        binding.expandArrow.setImageResource(R.drawable.privonor_arrow_right)
        binding.collapsibleContainer.gone()

        // 3. Bind listeners
        bindListeners(binding)
    }

    /**
     * This compares only layout ids, so any two partner rows count as the same item. Differences
     * are left to matches.
     */
    override fun isSameAs(other: DiffItem): Boolean =
        R.layout.item_partner_detail == other.computeHash()

    /**
     * This value is what other items' isSameAs compares against, so every AdPartnerItem reports
     * the same value.
     */
    override fun computeHash(): Int = R.layout.item_partner_detail

    // Same partner with the same consent and legitimate interest switch states
    override fun matches(other: DiffItem): Boolean {
        // A missing legInt counts as disabled, so a partner without legInt matches one whose
        // legIntEnabled is false, given equal ids and consent switches.
        val otherItem = other as? AdPartnerItem ?: return false
        return partner.partnerId == otherItem.partner.partnerId &&
            partner.partnerSwitchEnabled == otherItem.partner.partnerSwitchEnabled &&
            (partner.legInt?.legIntEnabled == true) == (otherItem.partner.legInt?.legIntEnabled == true)
    }

    override fun resolve(): Any = partner

    /**
     * bind calls this on every bind, replacing any listeners left from the row's previous item.
     * Both the name and the arrow toggle the details.
     */
    fun bindListeners(binding: PartnerDetailItemBinding) {
        binding.partnerName.setOnClickListener { onCollapseClicked(this, binding) }
        binding.expandArrow.setOnClickListener { onExpandClicked(this, binding) }
        // A switch's click listener runs after the switch has toggled, so the actions built below
        // carry its new isChecked state.
        binding.consentSwitch.setOnClickListener { onConsentSwitchClicked(this, binding) }
        binding.legIntSwitch.setOnClickListener { onSwitchChecked(binding, this) }
        binding.legitimateExplanationButton.setOnClickListener { onDataPolicyClicked(this) }
        binding.partnerPrivacyPolicyButton.setOnClickListener { onPartnerPolicyClicked(this) }
        binding.dataCategoryTextButton.setOnClickListener { onPartnerClicked(this) }
    }

    fun toggleDetails(binding: PartnerDetailItemBinding) {
        // Visibility is read once, so exactly one of the two branches below runs per click.
        val visible = binding.collapsibleContainer.isVisible
        if (visible) {
            // Collapsing only hides the container and flips the arrow. The filled sections keep
            // their text for the next expand.
            binding.collapsibleContainer.gone()
            binding.expandArrow.setImageResource(R.drawable.privonor_arrow_right)
        }

        if (!visible) {
            // A section is shown only when its description is non-null. Its title comes from a
            // separate field and can be null while the description is not. Sections with a null
            // description are not touched here, so they stay hidden as bind left them.
            partner.purposeDesc?.let {
                binding.consentBasedPurposesTitle.text = partner.purposeTitle
                binding.consentBasedPurposesTitle.visible()
                binding.consentBasedPurposesDesc.text = it
                binding.consentBasedPurposesDesc.visible()
            }

            partner.specialPurposeDesc?.let {
                binding.consentSpecialPurposesTitle.text = partner.specialPurposeTitle
                binding.consentSpecialPurposesTitle.visible()

                binding.consentSpecialPurposesDesc.text = it
                binding.consentSpecialPurposesDesc.visible()
            }

            partner.featureDesc?.let {
                binding.consentFeaturesTitle.text = partner.featureTitle
                binding.consentFeaturesTitle.visible()

                binding.consentFeaturesDesc.text = it
                binding.consentFeaturesDesc.visible()
            }

            partner.specialFeatureDesc?.let {
                binding.consentSpecialFeaturesTitle.text = partner.specialFeatureTitle
                binding.consentSpecialFeaturesTitle.visible()

                binding.consentSpecialFeaturesDesc.text = it
                binding.consentSpecialFeaturesDesc.visible()
            }

            // These two buttons are always shown on expand. If the partner's privacyUrl is null,
            // tapping the policy button does nothing.
            binding.dataCategoryTextButton.text = partner.dataCategoryText
            binding.dataCategoryTextButton.visible()

            binding.partnerPrivacyPolicyButton.text = partner.privacyPolicyButtonText
            binding.partnerPrivacyPolicyButton.visible()

            // With legInt present, its switch state and texts are filled in. Without it, the
            // legitimate-interest views are hidden.
            partner.legInt?.let {
                binding.legitimateInterestContainer.visible()
                binding.consentLegitimateTitle.visible()
                binding.legitimateListDesc.visible()
                binding.legitimateExplanationButton.visible()
                binding.consentLegitimateDesc.visible()
                binding.legIntSwitch.isChecked = it.legIntEnabled
                binding.consentLegitimateTitle.text = it.consentLegTitle
                binding.consentLegitimateDesc.text = it.consentLegDesc
                binding.legitimateTitle.text = it.legIntTitle
                binding.legitimateExplanationButton.text = it.legExplanationText
                binding.legitimateListDesc.text = it.legIntListDesc
            } ?: run {
                binding.legitimateInterestContainer.gone()

                binding.consentLegitimateTitle.gone()
                binding.legitimateListDesc.gone()

                binding.legitimateExplanationButton.gone()
                binding.consentLegitimateDesc.gone()
            }

            // The container is revealed only after its children are filled, and the arrow then
            // flips to the down image.
            binding.collapsibleContainer.visible()

            binding.expandArrow.setImageResource(R.drawable.privonor_arrow_down)
        }
    }

    companion object {
        private fun onPartnerClicked(item: AdPartnerItem) {
            // Opens the partner's data-category screen.
            item.binding?.onAction(
                NavigateToCommand(DataCategory3(item.partner))
            )
        }

        private fun onExpandClicked(item: AdPartnerItem, binding: PartnerDetailItemBinding) {
            item.toggleDetails(binding)
        }

        private fun onCollapseClicked(item: AdPartnerItem, binding: PartnerDetailItemBinding) {
            item.toggleDetails(binding)
        }

        private fun onConsentSwitchClicked(
            item: AdPartnerItem,
            binding: PartnerDetailItemBinding
        ) {
            // Sends the partner together with the consent switch's state as a SwitchChange. This
            // class does not set the switch back itself.
            item.binding?.onAction(
                SwitchChange(item.partner, binding.consentSwitch.isChecked)
            )
        }

        private fun onSwitchChecked(binding: PartnerDetailItemBinding, self: AdPartnerItem) {
            self.binding?.onAction(
                LegSwitchChange2(
                    self.partner,
                    binding.legIntSwitch.isChecked
                )
            )
        }

        private fun onDataPolicyClicked(item: AdPartnerItem) {
            // With no vendorUrl the click is silently ignored.
            val dataPolicyUrl = item.partner.vendorUrl ?: return
            item.binding?.onAction(NavigateToCommand(LaunchUrlAction(dataPolicyUrl)))
        }

        private fun onPartnerPolicyClicked(item: AdPartnerItem) {
            // With no privacyUrl the click is silently ignored.
            val privacyUrl = item.partner.privacyUrl ?: return
            item.binding?.onAction(NavigateToCommand(LaunchUrlAction(privacyUrl)))
        }
    }
}
