package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.stub.AdServerStandIn
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bid from the stand-in goes through the central loader and is registered ready in PrefsCache. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    private val standIn = SharedStandIn.server

    @Before
    fun setUp() {
        val app = hostApp()
        WaveContext.init(app)
    }

    /** Loads [response] under [id]; null when the loader reports the ad ready, else its failure. */
    private fun load(id: String, response: RequestAdResponse): ProcessingException? {
        val done = CountDownLatch(1)
        var failure: ProcessingException? = null
        WaveContext.adLoader.value.load(id, response, object : ResultListener {
            override fun onResult(exception: ProcessingException) { failure = exception; done.countDown() }
            override fun onDismiss() = done.countDown()
        })
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return failure
    }

    @Test
    fun vastBidIsParsedItsVideoDownloadedAndRegistered() {
        val response = bid("rewarded-1")
        assertNull(load("rewarded-1", response))
        val ad = WaveContext.prefsCache.value.cache["rewarded-1"] as FullscreenAd.Vast
        assertEquals(AdType.VIDEO_REWARDED, ad.type)
        assertEquals(listOf("${standIn.baseUrl}/track/start"), ad.vastModel.trackingEvents["START"])
        assertTrue(File(ad.vastModel.mediaFile!!.localPath!!).exists())
        assertTrue(standIn.calls.any { it.path == AdServerStandIn.VIDEO })
    }

    @Test
    fun mraidBidIsRegisteredAsMraid() {
        val response = bid("mraid-1")
        assertNull(load("mraid-1", response))
        val ad = WaveContext.prefsCache.value.cache["mraid-1"] as FullscreenAd.MRAID
        assertEquals(AdType.INTERSTITIAL, ad.type)
        assertEquals("${standIn.baseUrl}/view", ad.sessionId)
    }
}
