package io.privonor.wave

/**
 * Each flag is nullable so "not set" stays distinct from false.
 */
data class PrivacyPreference(
    /**
     * Whether the user opted out of the sale of personal data; null if not set.
     */
    val doNotSell: Boolean?,

    /**
     * The COPPA flag; null if not set.
     */
    val coppa: Boolean?,

    /**
     * Whether the user gave consent to the processing of personal data; null if not set.
     */
    val hasUserConsent: Boolean?,
)
