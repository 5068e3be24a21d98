/*
 * Persists and applies a changed user consent flag, then notifies each observer with the new value
 * plus the current do-not-sell and COPPA flags.
 */
package io.privonor.wave.sdk

import io.privonor.wave.PrivacyPreference
import io.privonor.wave.WaveContext

class SetHasUserConsentAction(private val context: WaveContext, private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        val consent = context.consentPreferences.value
        // If the value is unchanged, storage and observers are left untouched.
        if (consent.hasUserConsent != enabled) {
            consent.storage.putValue(enabled, "io.privonor.wave.HAS_USER_CONSENT_PREFERENCE")
            consent.hasUserConsent = enabled
            val preference = PrivacyPreference(consent.doNotSell, consent.coppa, enabled)
            for (observer in consent.observers) {
                observer.invoke(preference)
            }
        }
    }
}
