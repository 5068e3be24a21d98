/*
 * Persists and applies a new do-not-sell value, then gives each observer a PrivacyPreference built
 * from it and the current COPPA and consent flags.
 */
package io.privonor.wave.sdk

import io.privonor.wave.PrivacyPreference
import io.privonor.wave.WaveContext

class SetDoNotSellAction(private val context: WaveContext, private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        val consent = context.consentPreferences.value
        // An unchanged value skips the write and the notifications.
        if (consent.doNotSell != enabled) {
            consent.storage.putValue(enabled, "io.privonor.wave.DO_NOT_SELL_PREFERENCE")
            consent.doNotSell = enabled
            val preference = PrivacyPreference(enabled, consent.coppa, consent.hasUserConsent)
            for (observer in consent.observers) {
                observer.invoke(preference)
            }
        }
    }
}
