package io.privonor.wave

import io.privonor.wave.tcf.GVLDetailModel

/**
 * Builder для создания списка [AdPref] по спецификации TCF.
 */
public class TcfVendorItemBuilder(private val tcfLoader: TcfConsentUpdater2) {

    /**
     * Создаёт список [AdPref] из задекодированной модели.
     */
    public fun buildVendorItems(
        decodedVendors: Map<String, GVLDetailModel>?,
        sectionType: ConsentSection,
        stringResProvider: TcfStringFunction,
    ): List<AdPref> {
        // A null map gives an empty list, not an error.
        if (decodedVendors == null) return emptyList()

        // Only purposes and special features show switches.
        val hasToggle = sectionType == ConsentSection.PURPOSES ||
                sectionType == ConsentSection.SPECIAL_FEATURES
        val numberOfVendorsFmt = stringResProvider(R.string.consent_number_of_vendors_per_purpose)
        val legitInterestLabel = stringResProvider(R.string.consent_legitimate_interest)
        val legitInterestDesc = stringResProvider(R.string.consent_partners_legitimate_interest_description)
        // Items follow GVLDetailComparator order. Each item counts the GVL vendors that list its
        // id in the current section.
        val items = decodedVendors.values
            .sortedWith(comparator = GVLDetailComparator())
            .map { vendor ->
                val assignedVendors = tcfLoader.tcfModel?.config?.gvl?.vendors?.values?.filter { gvlVendor ->
                    when (sectionType) {
                        ConsentSection.PURPOSES -> {
                            // Consent and legitimate-interest purposes are merged into a set, so a
                            // vendor that lists the id in both is counted once.
                            gvlVendor.purposes?.toMutableSet()?.apply { this.addAll(gvlVendor.legIntPurposes?.toSet()?: setOf()) }?.toList()
                        }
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
                // True when any counted vendor lists this id among its legIntPurposes.
                val isLegitInterest = assignedVendors.any { it.legIntPurposes?.contains(vendor.id) == true }
                AdPref(
                    id = vendor.id.toString(),
                    title = vendor.name,
                    type = sectionType,
                    isNonIab = vendor.isNonIab,
                    isSpecialFeature = vendor.isSpecial,
                    hasLegIntPurposes = isLegitInterest,
                    showSwitchesProp = hasToggle,
                    policyUrl = vendor.policyUrl,
                    numberOfVendors = String.format(numberOfVendorsFmt, assignedVendors.size),
                    showNestedList = vendor.dataCategories.isNotEmpty(),
                    legitimateInterestDescription = when(isLegitInterest) {
                        true -> legitInterestDesc
                        false -> null
                    },
                    legitimateInterestTitle = when(isLegitInterest) {
                        true -> legitInterestLabel
                        false -> null
                    },
                    isPurposes = sectionType == ConsentSection.PURPOSES
                )
            }
        return items
    }
}
