/*
 * Holds one partner's id, key, name and switch flag, which it also passes up to AdPartnerItem2,
 * along with optional vendor and privacy URLs, titles with optional descriptions for purposes,
 * features and their special variants, display texts, and optional legInt.
 */
package io.privonor.wave

data class AdPrefPartner(
    val partnerId: Int,
    override val partnerKey: String,
    override val partnerName: String,
    val partnerSwitchEnabled: Boolean,
    val vendorUrl: String?,
    val privacyUrl: String?,
    val purposeTitle: String,
    val purposeDesc: String?,
    val specialPurposeTitle: String,
    val specialPurposeDesc: String?,
    val featureTitle: String,
    val featureDesc: String?,
    val specialFeatureTitle: String,
    val specialFeatureDesc: String?,
    val dataCategoryText: String,
    val privacyPolicyButtonText: String,
    val legInt: AdPartnerLegInt?
) : AdPartnerItem2(partnerId, partnerKey, partnerName, partnerSwitchEnabled)
