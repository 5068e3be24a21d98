/*
 * Checks that a bid token generated after the COPPA flag and the personalized-ads toggle are
 * applied is URL-safe, unwrapped Base64 of gzipped RequestAdRequest bytes. Those bytes carry both
 * consent flags, an empty placement config id and a non-empty request id.
 */
package io.privonor.wave

import android.util.Base64
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.dsp.ads.BiddingTokenListener
import java.util.zip.GZIPInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BidTokenTest {

    @Test
    fun theTokenIsTheGzippedRequestWithThePrivacyFlagsSetBefore() {
        val app = hostApp()
        WaveContext.init(app)
        // What PrivonorAds.setCOPPA and setHasUserConsent queue.
        SetFlagAction(true).invoke()
        PersonalizedAdsToggle(false).invoke()

        var token = ""
        // The token is read as soon as this call returns, so onTokenReady must already have run by
        // then; otherwise token stays empty and the next assertion fails.
        WaveContext.bidTokenGenerator.value.generateBidToken(object : BiddingTokenListener {
            override fun onTokenReady(token: String) { result(token) }
            private fun result(value: String) { token = value }
        })

        assertTrue(token.isNotEmpty())
        val bytes = GZIPInputStream(Base64.decode(token, Base64.URL_SAFE or Base64.NO_WRAP).inputStream()).readBytes()
        val request = RequestAdRequest.ADAPTER.decode(bytes)
        assertEquals(true, request.consent?.coppa)
        assertEquals(false, request.consent?.has_user_consent)
        assertEquals("", request.placement_config_id)
        assertTrue(request.request_id.isNotEmpty())
    }
}
