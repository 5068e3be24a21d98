/*
 * Fills the partner view model's sections once: a header, partner items from adPartnerLoader, and
 * additional partners merged from the TCF config's additional and Google vendors. The weak context
 * reference is refreshed on every call, but sections are built only while sectionItems is empty.
 * When consent is not already allowed, the enable-all state is derived from the built entries
 * before buildListItems turns the sections into rows.
 */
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
        if (consentState.sectionItems.isEmpty()) {
            consentState.sectionItems[PartnerSection.Header] = mutableListOf<PartnerListItem>(
                PartnerHeaderItem(
                    isAllowed,
                    consentState.getStringSafe(R.string.consent_ad_preferences_enable_all_toggle),
                    consentState.getStringSafe(R.string.consent_partners_description),
                    consentState.getStringSafe(R.string.consent_iab_partners_section_header)
                )
            )
            consentState.sectionItems[PartnerSection.Partner] =
                consentState.adPartnerLoader.buildConsentItems(isAllowed, consentState::getStringSafe).toMutableList()

            val tcfString: TcfStringResolver = consentState::getStringSafe
            // This is a copy, or a new empty map when there is no TCF model or config, so adding
            // Google vendors leaves the config's map unchanged.
            val vendors: MutableMap<String, AdditionalVendor> =
                consentState.adPartnerLoader.tcfLoader.tcfModel?.config?.additionalVendors?.toMutableMap()
                    ?: LinkedHashMap()
            // Google vendors without an IAB vendor id are listed among the additional partners
            val googleVendors = consentState.adPartnerLoader.tcfLoader.tcfModel?.config?.googleVendors
                ?.filterValues { it.iabVendorId == null }
                ?.map { (id, vendor) ->
                    id to AdditionalVendor(vendor.name, vendor.policyUrl, vendor.description, vendor.consent, true, id.toIntOrNull() ?: 0)
                }
                ?.toMap() ?: emptyMap()
            // A Google vendor with the same key replaces the additional vendor, and a non-numeric
            // key such as "abc" gets id 0.
            vendors.putAll(googleVendors)
            // Each partner starts enabled when all were allowed or when its own consent flag is
            // set.
            consentState.sectionItems[PartnerSection.AdditionalPartner] = vendors.map { (id, vendor) ->
                AdditionalPartnerItem(
                    vendor.id,
                    id,
                    vendor.name,
                    tcfString(R.string.consent_view_partner_pp_button),
                    vendor.policyUrl.orEmpty(),
                    isAllowed || vendor.consent,
                    vendor.isGoogleVendor
                )
            }.toMutableList<PartnerListItem>()

            if (!isAllowed) {
                // Enable-all is true only when no false flag appears among the header entries'
                // flags, which includes the case where there are none.
                consentState.setAllHeadersEnabled(
                    !consentState.sectionItems.asSequence()
                        .filter(HeaderEntryFilter)
                        .map(DistinctFlagsMapper.instance)
                        .flatten()
                        .contains(false)
                )
            }
            consentState.buildListItems()
        }
    }
}
