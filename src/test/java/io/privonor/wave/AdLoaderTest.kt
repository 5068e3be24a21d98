/*
 * Feeds bid responses to WaveContext's ad loader and checks the ads registered in PrefsCache:
 * their type, tracking, downloaded media and install prompt. The load helper blocks on a latch
 * until the loader reports back. Icons and install-prompt templates are checked with waitFor,
 * because they are only set after the ad is already reported ready. Responses are changed through
 * nested copy calls that replace a single field of the bid's extension.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt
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
        // The latch is released by either callback, so onDismiss, which means the ad is ready,
        // returns null. onResult returns its exception. If neither arrives within 20 seconds, the
        // test fails.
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
    fun vastBidIsParsedItsVideoAndIconDownloadedAndRegistered() {
        // Copies the bid with a UI icon_url, rebuilding each enclosing message through copy.
        val response = bid("rewarded-1").let { r ->
            val ext = r.bid_response.ext!!
            val ui = PrivonorExt.UIParameters(icon_url = "${standIn.baseUrl}${AdServerStandIn.IMAGE}")
            r.copy(bid_response = r.bid_response.copy(ext = ext.copy(privonor_ext = ext.privonor_ext!!.copy(ui_params = ui))))
        }
        assertNull(load("rewarded-1", response))
        val ad = WaveContext.prefsCache.value.cache["rewarded-1"] as FullscreenAd.Vast
        assertEquals(AdType.VIDEO_REWARDED, ad.type)
        // Tracking events are keyed by upper-case event name, so event="start" is found under
        // "START".
        assertEquals(listOf("${standIn.baseUrl}/track/start"), ad.vastModel.trackingEvents["START"])
        // The media file must have been downloaded to a local path that exists.
        assertTrue(File(ad.vastModel.mediaFile!!.localPath!!).exists())
        assertTrue(standIn.calls.any { it.path == AdServerStandIn.VIDEO })
        // The icon is set only after the ad is reported ready, and to a local file path, so its
        // presence is polled for.
        waitFor(idleMainLooper = false) { ad.iconUrl != null }
        assertTrue(File(ad.iconUrl!!).exists())
    }

    @Test
    fun trackingWithoutAnEventIsSkippedAndTheRestOfTheVastKept() {
        // The first Tracking element has no event attribute and must be dropped without losing the
        // start tracking or the companion.
        val model = WaveContext.vastParser.value.parseVast("""<VAST version="4.0"><Ad id="a"><InLine><AdSystem>s</AdSystem><AdTitle>t</AdTitle>
<Impression><![CDATA[${standIn.baseUrl}/track/impression]]></Impression>
<Creatives><Creative><Linear><Duration>00:00:05</Duration><TrackingEvents><Tracking>${standIn.baseUrl}/track/none</Tracking>
<Tracking event="start">${standIn.baseUrl}/track/start</Tracking></TrackingEvents>
<MediaFiles><MediaFile delivery="progressive" type="video/mp4" width="320" height="240"><![CDATA[${standIn.baseUrl}${AdServerStandIn.VIDEO}]]></MediaFile></MediaFiles></Linear></Creative>
<Creative><CompanionAds><Companion width="320" height="480"><StaticResource creativeType="image/png"><![CDATA[${standIn.baseUrl}${AdServerStandIn.IMAGE}]]></StaticResource>
<TrackingEvents><Tracking>${standIn.baseUrl}/track/none</Tracking></TrackingEvents></Companion></CompanionAds></Creative>
</Creatives></InLine></Ad></VAST>""")
        assertEquals(listOf("${standIn.baseUrl}/track/start"), model.trackingEvents["START"])
        assertEquals("${standIn.baseUrl}${AdServerStandIn.IMAGE}", model.companion!!.staticResource)
    }

    @Test
    fun mraidBidIsRegisteredAsMraid() {
        val response = bid("mraid-1")
        assertNull(load("mraid-1", response))
        val ad = WaveContext.prefsCache.value.cache["mraid-1"] as FullscreenAd.MRAID
        assertEquals(AdType.INTERSTITIAL, ad.type)
        // For an MRAID bid, sessionId holds the base URL followed by /view.
        assertEquals("${standIn.baseUrl}/view", ad.sessionId)
    }

    /** [response] with an install prompt whose template is at [path] on the stand-in. */
    private fun withInstallPrompt(response: RequestAdResponse, path: String): RequestAdResponse {
        val ext = response.bid_response.ext!!
        // The template URL points at the given path, and "?lang=en" is kept as the prompt's
        // params.
        val prompt = PrivonorExt.InstallPrompt("${standIn.baseUrl}$path", "?lang=en")
        return response.copy(bid_response = response.bid_response.copy(
            ext = ext.copy(privonor_ext = ext.privonor_ext!!.copy(install_prompt = prompt))))
    }


    @Test
    fun installPromptTemplateIsDownloadedOntoTheReadyAd() {
        assertNull(load("mraid-prompt", withInstallPrompt(bid("mraid-prompt"), AdServerStandIn.TEMPLATE)))
        val ad = WaveContext.prefsCache.value.cache["mraid-prompt"] as BaseFullscreenAd
        // The template is downloaded after the ad is ready, so installPrompt is polled until it is
        // set.
        waitFor(idleMainLooper = false) { ad.installPrompt != null }
        assertTrue(File(ad.installPrompt.downloadedTemplatePath).readText().contains("Install the app"))
        assertEquals("?lang=en", ad.installPrompt.params)
    }

    @Test
    fun failedInstallPromptTemplateIsReportedAndTheAdStaysReady() {
        // The ad still loads as ready, meaning load returns null, even though its template path is
        // missing.
        assertNull(load("prompt-missing", withInstallPrompt(bid("prompt-missing"), "/media/missing-template.html")))
        // The failed download is reported as a /frontend-error/ call carrying
        // FAIL_DOWNLOAD_SECOND_ENDCARD_TEMPLATE, and installPrompt stays null.
        waitFor(idleMainLooper = false) { standIn.calls.any { it.path.startsWith("/frontend-error/") && it.body.utf8().contains("FAIL_DOWNLOAD_SECOND_ENDCARD_TEMPLATE") } }
        assertNull((WaveContext.prefsCache.value.cache["prompt-missing"] as BaseFullscreenAd).installPrompt)
    }
}
