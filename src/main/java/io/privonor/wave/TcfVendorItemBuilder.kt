/*
 * Turns decoded GVL detail entries for one consent section into AdPref rows. Entries are sorted
 * with GVLDetailComparator, and for each one the vendors in tcfLoader's current model whose list
 * for that section holds the entry id are gathered. Their count fills the vendor-count text and,
 * for purposes, decides the legitimate-interest flags. Labels come from the supplied string
 * function once per call.
 */
package io.privonor.wave

import io.privonor.wave.tcf.GVLDetailModel

/**
 * Builder для создания списка [AdPref] по спецификации TCF.
 */
public class TcfVendorItemBuilder(val tcfLoader: TcfConsentUpdater2) {

    /**
     * Создаёт список [AdPref] из задекодированной модели.
     */
    public fun buildVendorItems(
        decodedVendors: Map<String, GVLDetailModel>?,
        sectionType: ConsentSection,
        stringResProvider: TcfStringFunction,
    ): List<AdPref> {
        // A missing map gives no rows, as an empty map does.
        if (decodedVendors == null) return emptyList()

        // Only purposes and special features get a visible consent switch.
        val hasToggle = sectionType == ConsentSection.PURPOSES ||
                sectionType == ConsentSection.SPECIAL_FEATURES
        // Strings are resolved once here and reused for every row.
        val numberOfVendorsFmt = stringResProvider(R.string.consent_number_of_vendors_per_purpose)
        val legitInterestLabel = stringResProvider(R.string.consent_legitimate_interest)
        val legitInterestDesc = stringResProvider(R.string.consent_partners_legitimate_interest_description)
        // With no model or GVL loaded yet, each entry gets a count of zero and no
        // legitimate-interest labels.
        val items = decodedVendors.values
            .sortedWith(comparator = GVLDetailComparator())
            .map { vendor ->
                val assignedVendors = tcfLoader.tcfModel?.config?.gvl?.vendors?.values?.filter { gvlVendor ->
                    when (sectionType) {
                        // A vendor counts if the id is in its purposes or its legIntPurposes:
                        // purposes [1, 3] with legIntPurposes [2] counts toward 1, 2 and 3; null
                        // purposes skips the vendor.
                        ConsentSection.PURPOSES -> {
                            gvlVendor.purposes?.toMutableSet()?.apply { this.addAll(gvlVendor.legIntPurposes?.toSet()?: setOf()) }?.toList()
                        }
                        // Other sections check one list, and a null list means the vendor is not
                        // counted.
                        ConsentSection.SPECIAL_PURPOSES -> {
                            gvlVendor.specialPurposes
                        }
                        ConsentSection.FEATURES -> {
                            gvlVendor.features
                        }
                        ConsentSection.SPECIAL_FEATURES -> {
                            gvlVendor.specialFeatures
                        }
                    }?.contains(vendor.id) == true
                }?: listOf()
                // True for purposes when any counted vendor lists this id among its legIntPurposes.
                val isLegitInterest = sectionType == ConsentSection.PURPOSES &&
                        assignedVendors.any { it.legIntPurposes?.contains(vendor.id) == true }
                // vendorText fills the format with the count of matching vendors, so 7 vendors
                // gives the format applied to 7; showLearnMore depends only on illustrations.
                AdPref(
                    key = vendor.id.toString(),
                    title = vendor.name,
                    type = sectionType,
                    switchEnabled = vendor.consent,
                    legIntSwitchEnabled = vendor.legitimateInterest,
                    hasVendorWithLegInt = isLegitInterest,
                    switchVisible = hasToggle,
                    description = vendor.description.orEmpty(),
                    vendorText = String.format(numberOfVendorsFmt, assignedVendors.size),
                    showLearnMore = vendor.illustrations.isNotEmpty(),
                    legDescription = when(isLegitInterest) {
                        // The legitimate-interest description and title are set only when
                        // isLegitInterest holds, and are null otherwise.
                        true -> legitInterestDesc
                        false -> null
                    },
                    legIntTitle = when(isLegitInterest) {
                        true -> legitInterestLabel
                        false -> null
                    },
                    vendorPurposeVisible = sectionType == ConsentSection.PURPOSES
                )
            }
        return items
    }
}
