package io.privonor.wave.started

import io.privonor.wave.SharedStandIn
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.stub.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privacy setters reach the next ad request's Consent. */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest {

    @Test
    fun coppaShowsInTheNextAdRequest() {
        startWave()
        PrivonorWave.setCOPPA(true)
        PrivonorWave.loadInterstitialAd("interstitial-coppa")
        val sent = { SharedStandIn.server.requests(AdServerStandIn.REQUEST_AD, RequestAdRequest.ADAPTER).filter { it.placement_config_id == "interstitial-coppa" } }
        waitFor { sent().isNotEmpty() }
        assertEquals(true, sent().last().consent?.coppa)
    }
}
