/*
 * Turns the loaded TCF global vendor list into one AdPartnerInfo per vendor for the consent
 * screen. buildConsentItems follows tcfLoader.tcfModel through config and gvl to the vendors and
 * sorts the vendor entries by key and then by name. For each vendor it builds bullet lists of
 * purpose, special purpose, feature, special feature and legitimate interest names by looking each
 * id up in the gvl's own tables. Display strings come from the resolver passed in, and retention
 * periods are added through a format string.
 */
package io.privonor.wave

import io.privonor.wave.tcf.VendorURL

/**
 * tcfLoader.tcfModel is read again inside the per-vendor lambdas, so a single call reads it many
 * times.
 */
class ConsentItemBuilder(val tcfLoader: TcfConsentUpdater2) {

    /**
     * Construct the [AdPartnerInfo] objects from the internal [tcfLoader] data for UI purposes.
     *
     * @param defaultPurposeConsented whether every vendor is shown as consented
     * @param tcfString a function to resolve translated strings for the current locale
     */
    fun buildConsentItems(defaultPurposeConsented: Boolean, tcfString: TcfStringResolver): List<AdPartnerInfo> {
        // The retention format is resolved before the null checks, so the resolver is called even
        // when the result is empty.
        val dataRetentionFormat = tcfString(R.string.consent_data_retention_info)
        // A missing model, config, gvl or vendor map at any step gives an empty list rather than
        // an error.
        val tcfModel = tcfLoader.tcfModel ?: return emptyList()
        val config = tcfModel.config ?: return emptyList()
        val gvl = config.gvl ?: return emptyList()
        val vendors = gvl.vendors ?: return emptyList()
        return vendors.toList()
            .sortedWith { o1, o2 ->
                val key1 = o1.first
                val key2 = o2.first
                val v1 = o1.second.name
                val v2 = o2.second.name
                // Keys are compared ignoring case, and vendor names decide only on a tie; for
                // example, keys "abc" and "ABC" are ordered by name.
                val cr = key1.compareTo(key2, ignoreCase = true)
                if (cr != 0) cr else v1.compareTo(v2, ignoreCase = true)
            }
            .map {
                // The map key becomes partnerKey, while partnerId comes from vendor.id, so the two
                // can differ.
                val id = it.first
                val vendor = it.second

                // prefer the URL entry matching the configured language, else the first one
                val privacyUrl = vendor.urls?.takeIf(List<VendorURL>::isNotEmpty)?.run {
                    // A null or empty urls list gives null here, and then vendorUrl and privacyUrl
                    // both stay null.
                    find { it.language == tcfLoader.tcfModel?.tcf?.config_language } ?: firstOrNull()
                }

                // partnerSwitchEnabled is true when defaults are consented or the vendor has its
                // own consent. Each description is null when the vendor lists no ids or none of
                // them resolve in the gvl. Otherwise it is a bullet list; for example, names A and
                // B give "\n • A\n • B\n\n".
                AdPartnerInfo(
                    partnerId = vendor.id,
                    partnerKey = id,
                    partnerName = vendor.name,
                    partnerSwitchEnabled = defaultPurposeConsented || vendor.consent,
                    vendorUrl = privacyUrl?.vendorUrl,
                    privacyUrl = privacyUrl?.privacyUrl,
                    purposeTitle = tcfString(R.string.consent_consent_based_purposes),
                    purposeDesc = tcfLoader.tcfModel?.config?.gvl?.let { currentGvl ->
                        vendor.purposes?.mapNotNull { purpose ->
                            val key = purpose.toString()
                            // Ids are looked up by their string form, and mapNotNull drops any id
                            // the gvl purposes table lacks.
                            currentGvl.purposes[key]?.let { details ->
                                // a purpose specific retention wins over the standard retention
                                val stdRetention = vendor.dataRetention?.purposeRetention?.get(key)
                                    ?: vendor.dataRetention?.stdRetention ?: 0
                                // With a retention of 30, the entry is the purpose name, a period,
                                // and then the format applied to 30. A retention of 0 or no
                                // retention at all leaves just the name.
                                if (stdRetention > 0) "${details.name}. ${dataRetentionFormat.format(stdRetention)}"
                                else details.name
                            }
                        }
                    }?.takeIf { it.isNotEmpty() }?.joinToString(
                        prefix = "\n \u2022 ",
                        separator = "\n \u2022 ",
                        postfix = "\n\n"
                    ), specialPurposeTitle = tcfString(R.string.consent_special_purposes_section_header),
                    specialPurposeDesc = tcfLoader.tcfModel?.config?.gvl?.let { currentGvl ->
                        vendor.specialPurposes?.mapNotNull { specialPurpose ->
                            val key = specialPurpose.toString()
                            // This uses the same lookup as purposes, but with the special purpose
                            // retention map and a gvl table that may itself be null.
                            currentGvl.specialPurposes?.get(key)?.let { details ->
                                val stdRetention = vendor.dataRetention?.specialPurposeRetention?.get(key)
                                    ?: vendor.dataRetention?.stdRetention ?: 0
                                if (stdRetention > 0) "${details.name}. ${dataRetentionFormat.format(stdRetention)}"
                                else details.name
                            }
                        }
                    }?.takeIf { it.isNotEmpty() }?.joinToString(
                        prefix = "\n \u2022 ",
                        separator = "\n \u2022 ",
                        postfix = "\n\n"
                    ),
                    featureTitle = tcfString(R.string.consent_features_section_header),
                    featureDesc = tcfLoader.tcfModel?.config?.gvl?.let { currentGvl ->
                        vendor.features?.mapNotNull { feature ->
                            currentGvl.features?.get(feature.toString())?.name
                        }
                    }?.takeIf { it.isNotEmpty() }
                        ?.joinToString(prefix = "\n \u2022 ", separator = "\n \u2022 ", postfix = "\n\n"),
                    specialFeatureTitle = tcfString(R.string.consent_special_features_section_header),
                    specialFeatureDesc = tcfLoader.tcfModel?.config?.gvl?.let { currentGvl ->
                        vendor.specialFeatures?.mapNotNull { specialFeature ->
                            currentGvl.specialFeatures?.get(specialFeature.toString())?.name
                        }
                    }?.takeIf { it.isNotEmpty() }?.joinToString(
                        prefix = "\n \u2022 ",
                        separator = "\n \u2022 ",
                        postfix = "\n\n"
                    ),
                    dataCategoryText = tcfString(R.string.consent_categories_of_data_button),
                    privacyPolicyButtonText = tcfString(R.string.consent_view_partner_pp_button),
                    legInt = tcfLoader.tcfModel?.config?.gvl?.let { currentGvl ->
                        vendor.legIntPurposes?.mapNotNull { purpose ->
                            currentGvl.purposes[purpose.toString()]?.name
                        }
                    }?.takeIf { it.isNotEmpty() }
                        ?.joinToString(prefix = "\n \u2022 ", separator = "\n \u2022 ", postfix = "\n\n")
                        ?.let { legIntText ->
                            val legitimateInterest = vendor.legitimateInterest
                            // This runs only when at least one legitimate interest purpose
                            // resolved, so legInt is null otherwise. The vendor name is put into
                            // the description format.
                            val legIntDescriptionFormat = tcfString(R.string.consent_legitimate_interest_description)
                            // legIntEnabled takes the vendor's own legitimateInterest flag and
                            // ignores defaultPurposeConsented.
                            AdPartnerLegInt(
                                legIntEnabled = legitimateInterest, legIntListDesc = legIntText,
                                consentLegTitle = tcfString(R.string.consent_legitimate_interest_section_header),
                                consentLegDesc = String.format(legIntDescriptionFormat, vendor.name),
                                legExplanationText = tcfString(R.string.consent_partners_legitimate_interest_explanation),
                                legIntTitle = tcfString(R.string.consent_legitimate_interest)
                            )
                        }
                )
            }
    }

}
