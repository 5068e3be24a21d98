package io.privonor.wave.started

import io.privonor.wave.dsp.ads.PrivonorAds
import io.privonor.wave.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The programmatic SDK's start on the same process: its listener is called and a bid token is handed out. */
@RunWith(RobolectricTestRunner::class)
class PrivonorAdsStartTest {

    @Test
    fun initializeCallsTheListenerAndGivesABidToken() {
        val app = startWave()
        startAds(app)
        var token: String? = null
        PrivonorAds.getBidToken { token = it }
        waitFor { token != null }
        assertTrue(token!!.isNotEmpty())
    }
}
