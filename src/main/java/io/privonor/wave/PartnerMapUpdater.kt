/*
 * Copies the consent toggles held in the view model back into the loaded TCF model. It walks
 * sectionItems by section type. An enabled header grants all consent and stops the walk. Partner
 * items set consent and, optionally, legitimate interest on the matching GVL vendors.
 * Additional-partner items set consent on Google vendors or on other additional vendors. Items
 * whose key matches no vendor, or that arrive while the model is missing, are skipped.
 */
package io.privonor.wave

import io.privonor.wave.tcf.AdditionalVendor
import io.privonor.wave.tcf.GoogleVendor
import io.privonor.wave.tcf.Vendor

public class PartnerMapUpdater(
    public val viewModel: ConsentPartnersViewModel,
) : () -> Unit {

    override fun invoke() {
        val builder = viewModel.adPartnerLoader
        val adPartnerMap = viewModel.sectionItems
        // Sections are handled in the map's iteration order, so any section that comes before an
        // enabled header has already been written when the break happens.
        for ((key, value) in adPartnerMap) {
            when (key) {
                // Only the first header item's enabled state decides this branch.
                AdSectionType.Header -> if (value.first().enabled) {
                    builder.tcfLoader.setAllConsent(true)
                    // An enabled header ends the update of the remaining sections
                    break
                }
                AdSectionType.Partner -> for (item in value) {
                    val vendor: Vendor? = builder.tcfLoader.tcfModel?.config?.gvl?.vendors?.get(item.partnerKey)
                    if (vendor != null) {
                        vendor.consent = item.enabled
                        // Each Partner item is cast to AdPrefPartner. Without a legInt entry, the
                        // vendor's current legitimate interest stays unchanged.
                        val legInt = (item as AdPrefPartner).legInt
                        vendor.legitimateInterest = if (legInt != null) legInt.legIntEnabled else vendor.legitimateInterest
                    }
                }
                AdSectionType.AdditionalPartner -> for (item in value) {
                    val isGoogle = (item as AdAdditionalPartner).isGoogle
                    if (isGoogle) {
                        val googleVendor: GoogleVendor? =
                            builder.tcfLoader.tcfModel?.config?.googleVendors?.get(item.partnerKey)
                        if (googleVendor == null) {
                            continue
                        }
                        googleVendor.consent = item.enabled
                    } else {
                        val additionalVendor: AdditionalVendor? =
                            builder.tcfLoader.tcfModel?.config?.additionalVendors?.get(item.partnerKey)
                        if (additionalVendor == null) {
                            continue
                        }
                        additionalVendor.consent = item.enabled
                    }
                }
                else -> Unit
            }
        }
    }
}
