package io.privonor.wave.mediation.adapter

/**
 * The privacy flags handed to an adapter; null where the user never set one.
 */
data class AdapterPrivacyPreference(
    val doNotSell: Boolean?,
    val coppa: Boolean?,
    val hasUserConsent: Boolean?
)

fun interface AdapterPrivacyPreferenceListener {
    fun onPrivacyPreferenceChanged(preference: AdapterPrivacyPreference)
}
