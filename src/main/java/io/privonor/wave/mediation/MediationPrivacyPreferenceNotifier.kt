package io.privonor.wave.mediation

import io.privonor.wave.ConsentPreferences
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreference
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreferenceListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes each change of the privacy settings on to the initialized adapters' listeners.
 */
class MediationPrivacyPreferenceNotifier(private val consentPreferences: ConsentPreferences) {
    private val listeners = CopyOnWriteArraySet<AdapterPrivacyPreferenceListener>()

    /** Starts observing the privacy settings; MediationInitializer calls it once. */
    fun initialize() {
        consentPreferences.observers.add { preference ->
            val adapterPreference =
                AdapterPrivacyPreference(preference.doNotSell, preference.coppa, preference.hasUserConsent)
            listeners.forEach { it.onPrivacyPreferenceChanged(adapterPreference) }
        }
    }

    fun registerListener(listener: AdapterPrivacyPreferenceListener) {
        listeners.add(listener)
    }
}
