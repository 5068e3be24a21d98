/*
 * Singleton factory that creates a new MediationPrivacyPreferenceNotifier from WaveContext's
 * consent preferences value. The value is read each time invoke runs, not once at construction.
 */
package io.privonor.wave

import io.privonor.wave.mediation.MediationPrivacyPreferenceNotifier
import kotlin.jvm.internal.Lambda

public class PrivacyNotifierProvider :
    Lambda<MediationPrivacyPreferenceNotifier>(0), Function0<MediationPrivacyPreferenceNotifier> {

    override fun invoke(): MediationPrivacyPreferenceNotifier {
        return MediationPrivacyPreferenceNotifier(WaveContext.consentPreferences.value)
    }

    public companion object {
        @JvmField
        public val INSTANCE: PrivacyNotifierProvider = PrivacyNotifierProvider()
    }
}
