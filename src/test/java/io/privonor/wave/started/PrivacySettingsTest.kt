package io.privonor.wave.started

import io.privonor.wave.WaveContext
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privacy setters reach the next ad request's Consent (a setter and a load run side by side on the CPU pool: each test waits for the setting to land). */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest {

    @Test
    fun coppaShowsInTheNextAdRequest() {
        startWave()
        PrivonorWave.setCOPPA(true)
        waitFor { WaveContext.consentPreferences.value.coppa == true }
        assertEquals(true, requestFor("interstitial-coppa").consent?.coppa)
    }

    @Test
    fun doNotSellShowsInTheNextAdRequest() {
        startWave()
        PrivonorWave.setDoNotSell(true)
        waitFor { WaveContext.consentPreferences.value.doNotSell == true }
        assertEquals(true, requestFor("interstitial-do-not-sell").consent?.do_not_sell)
    }

    @Test
    fun hasUserConsentShowsInTheNextAdRequest() {
        startWave()
        PrivonorWave.setHasUserConsent(true)
        waitFor { WaveContext.consentPreferences.value.hasUserConsent == true }
        assertEquals(true, requestFor("interstitial-user-consent").consent?.has_user_consent)
    }
}
