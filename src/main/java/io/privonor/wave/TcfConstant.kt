/*
 * Each constant carries its storage key. Renaming a constant leaves the key unchanged, while
 * editing a key string points at a different preference.
 */
package io.privonor.wave

/**
 * The IAB TCF v2 keys the consent values are stored under in the default preferences.
 */
enum class TcfConstant(val key: String) {
    TCString("IABTCF_TCString"),
    CmpSdkID("IABTCF_CmpSdkID"),
    CmpSdkVersion("IABTCF_CmpSdkVersion"),
    PolicyVersion("IABTCF_PolicyVersion"),
    /**
     * The key spells gdpr in lowercase, unlike the constant name.
     */
    GdprApplies("IABTCF_gdprApplies"),
    PublisherCC("IABTCF_PublisherCC"),
    PurposeOneTreatment("IABTCF_PurposeOneTreatment"),
    UseNonStandardTexts("IABTCF_UseNonStandardTexts"),
    VendorConsents("IABTCF_VendorConsents"),
    VendorLegitimateInterests("IABTCF_VendorLegitimateInterests"),
    PurposeConsents("IABTCF_PurposeConsents"),
    PurposeLegitimateInterests("IABTCF_PurposeLegitimateInterests"),
    SpecialFeaturesOptIns("IABTCF_SpecialFeaturesOptIns"),
    /**
     * The constant name differs from its key, which uses AddtlConsent.
     */
    GoogleAdditionalConsent("IABTCF_AddtlConsent"),
}

/**
 * Second name for the same enum.
 */
typealias TcfPreferenceKey = TcfConstant
