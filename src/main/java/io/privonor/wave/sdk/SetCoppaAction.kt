/*
 * Writes a changed COPPA flag to storage and memory, then sends every consent observer a
 * preference snapshot holding all three privacy flags.
 */
package io.privonor.wave.sdk

import io.privonor.wave.PrivacyPreference
import io.privonor.wave.WaveContext

class SetCoppaAction(private val context: WaveContext, private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        val consent = context.consentPreferences.value
        // Setting the same value again does nothing: there is no write and no observer call.
        if (consent.coppa != enabled) {
            consent.storage.putValue(enabled, "io.privonor.wave.COPPA_PREFERENCE")
            consent.coppa = enabled
            val preference = PrivacyPreference(consent.doNotSell, enabled, consent.hasUserConsent)
            for (observer in consent.observers) {
                observer.invoke(preference)
            }
        }
    }
}
