package io.privonor.wave

import android.content.Context
import io.privonor.wave.tcf.AdditionalVendor
import java.lang.ref.WeakReference

class ConsentPreferencesPopulator(
    private val consentState: ConsentPartnersViewModel,
    private val context: Context,
    private val isAllowed: Boolean
) : () -> Unit {
    override fun invoke() {
        consentState.contextRef = WeakReference(context)
        // Sections are built only once; later calls only refresh the weak context reference.
        if (consentState.sections.isEmpty()) {
            consentState.sections[PartnerSection.Header] = mutableListOf<PartnerListItem>(
                PartnerHeaderItem(
                    isAllowed,
                    consentState.getString(R.string.consent_ad_preferences_enable_all_toggle),
                    consentState.getString(R.string.consent_partners_description),
                    consentState.getString(R.string.consent_iab_partners_section_header)
                )
            )
            consentState.sections[PartnerSection.Partner] =
                consentState.itemsFactory.buildPartnerItems(isAllowed, PartnerStringProvider(consentState)).toMutableList()

            val tcfString = AdditionalPartnerStringProvider(consentState)
            val vendors: MutableMap<String, AdditionalVendor> =
                consentState.itemsFactory.tcfRepository.tcfModel?.config?.additionalVendors?.toMutableMap()
                    ?: LinkedHashMap()
            // Google vendors without an IAB vendor id are listed among the additional partners
            val googleVendors = consentState.itemsFactory.tcfRepository.tcfModel?.config?.googleVendors
                ?.filterValues { it.iabVendorId == null }
                ?.map { (id, vendor) ->
                    id to AdditionalVendor(vendor.name, vendor.policyUrl, vendor.description, vendor.consent, true)
                }
                ?.toMap() ?: emptyMap()
            // Google vendors are added last, so on a shared id the Google entry replaces the
            // config vendor.
            vendors.putAll(googleVendors)
            // With consent allowed every partner starts enabled; otherwise each vendor's own
            // enabled flag applies.
            consentState.sections[PartnerSection.AdditionalPartner] = vendors.map { (id, vendor) ->
                AdditionalPartnerItem(
                    vendor.name,
                    id,
                    vendor.policyUrl,
                    tcfString(R.string.consent_view_partner_pp_button),
                    vendor.description,
                    isAllowed || vendor.consent,
                    vendor.isGoogleVendor
                )
            }.toMutableList<PartnerListItem>()

            // Without consent, enable-all is set only when no switch in the toggle sections is
            // off; no switches at all also counts as all enabled.
            if (!isAllowed) {
                consentState.setAllEnabled(
                    !consentState.sections.asSequence()
                        .filter(ToggleSectionFilter)
                        .map(SectionSwitchStates)
                        .flatten()
                        .contains(false)
                )
            }
            consentState.notifyItemsChanged()
        }
    }
}
