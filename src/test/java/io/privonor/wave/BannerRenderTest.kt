package io.privonor.wave

import android.app.Activity
import android.view.View
import android.webkit.WebView
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A banner bid from the stand-in goes through the PRIVONOR banner adapter: its HTML is rendered into
 * a web view, which loads the markup at the host setting's origin once it is on screen.
 */
@RunWith(RobolectricTestRunner::class)
class BannerRenderTest {
    private val standIn = SharedStandIn.server

    @Before
    fun setUp() {
        val app = hostApp()
        WaveContext.init(app)
    }


    @Test
    fun bannerBidIsRenderedAndLoadedAtTheStandInsOrigin() {
        val response = bid("banner-render")
        val config = buildLoadConfiguration(response, PrivonorBannerSize.MOBILE_LEADERBOARD, true) as MediationAdLoadConfiguration.Banner
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: View? = null
        val adapter = WaveContext.bannerAdapter

        adapter.loadAd(response.request_id, config, activity, object : MediationAdLoadListener.Banner {
            override fun onAdLoaded(view: View) { loaded = view }
            override fun onAdLoadFailed(exception: AdapterAdLoadFailureException) = throw exception
            override fun onAdClicked() {}
            override fun onAdShown() {}
            override fun onCustomEvent(label: String, trackingUrls: List<String?>, extras: Map<String, String>) {}
        })
        waitFor { loaded != null }
        assertTrue(adapter.isAdAvailable(response.request_id))

        // On screen, the web view loads the bid's HTML with the stand-in as its origin.
        val webView = loaded as WebView
        activity.addContentView(webView, android.view.ViewGroup.LayoutParams(320, 50))
        waitFor { shadowOf(webView).lastLoadDataWithBaseURL != null }
        val load = shadowOf(webView).lastLoadDataWithBaseURL
        assertTrue(load.baseUrl.startsWith(standIn.baseUrl))
        assertTrue(load.data.contains("<script src=\"mraid.js\">"))

        adapter.destroy(response.request_id)
        assertFalse(adapter.isAdAvailable(response.request_id))
    }
}
