package io.privonor.wave.started

import io.privonor.wave.SharedStandIn
import io.privonor.wave.WaveContext
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.stub.AdServerStandIn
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
        PrivonorWave.loadInterstitialAd("interstitial-coppa")
        val sent = { SharedStandIn.server.requests(AdServerStandIn.REQUEST_AD, RequestAdRequest.ADAPTER).filter { it.placement_config_id == "interstitial-coppa" } }
        waitFor { sent().isNotEmpty() }
        assertEquals(true, sent().last().consent?.coppa)
    }

    @Test
    fun doNotSellShowsInTheNextAdRequest() {
        startWave()
        PrivonorWave.setDoNotSell(true)
        waitFor { WaveContext.consentPreferences.value.doNotSell == true }
        PrivonorWave.loadInterstitialAd("interstitial-do-not-sell")
        val sent = { SharedStandIn.server.requests(AdServerStandIn.REQUEST_AD, RequestAdRequest.ADAPTER).filter { it.placement_config_id == "interstitial-do-not-sell" } }
        waitFor { sent().isNotEmpty() }
        assertEquals(true, sent().last().consent?.do_not_sell)
    }

    @Test
    fun hasUserConsentShowsInTheNextAdRequest() {
        startWave()
        PrivonorWave.setHasUserConsent(true)
        waitFor { WaveContext.consentPreferences.value.hasUserConsent == true }
        PrivonorWave.loadInterstitialAd("interstitial-user-consent")
        val sent = { SharedStandIn.server.requests(AdServerStandIn.REQUEST_AD, RequestAdRequest.ADAPTER).filter { it.placement_config_id == "interstitial-user-consent" } }
        waitFor { sent().isNotEmpty() }
        assertEquals(true, sent().last().consent?.has_user_consent)
    }
}
