/*
 * Drives banners end to end with Robolectric. setUp starts the SDK and builds a host activity.
 * Each test then loads a placement through PrivonorWave or a PrivonorBannerLayout, waits on a
 * Recorder, and checks the view and state that BannerAdManager keeps in viewRegistry and states.
 * Ad requests are counted from the calls the shared server records, which is how the tests see
 * auto refresh start and stop. The banner's WebView is driven by hand through its shadow client,
 * to fire the open-measurement session and the click path.
 */
package io.privonor.wave.started

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import io.privonor.wave.BannerAdManager
import io.privonor.wave.OmAdType
import io.privonor.wave.R
import io.privonor.wave.SharedStandIn
import io.privonor.wave.hostApp
import io.privonor.wave.WaveContext
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import io.privonor.wave.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Banners through the public calls (PrivonorWave.loadBannerAd / showBannerAd / hideBannerAd /
 * destroyBannerAd / startBannerAutoRefresh / stopBannerAutoRefresh) and through a PrivonorBannerLayout
 * built from a host layout's attributes, against the stand-in after the whole start, which registers
 * the PRIVONOR banner adapter (PrivonorDSPAdapterInitializer).
 */
@RunWith(RobolectricTestRunner::class)
class BannerAdTest {

    /**
     * One server serves the whole JVM. Its recorded calls are read here and its
     * bannerRefreshSeconds is changed, so every change must be reset for later tests.
     */
    private val standIn = SharedStandIn.server

    /**
     * Records listener callbacks; the fields are volatile so the thread polling in waitFor sees
     * writes made on callback threads.
     */
    private class Recorder : PrivonorBannerAdListener {
        @Volatile var loaded = 0
        @Volatile var failed: Exception? = null
        @Volatile var dismissed = 0
        override fun onBannerAdLoaded() { loaded++ }
        /**
         * Only the last failure is kept.
         */
        override fun onBannerAdLoadFailed(exception: Exception) { failed = exception }
        override fun onBannerAdShown() {}
        override fun onBannerAdDismissed() { dismissed++ }
    }

    private lateinit var activity: Activity
    private lateinit var manager: BannerAdManager

    @Before
    fun setUp() {
        val app = hostApp()
        var initialized = false
        // Only a JVM's first initialize takes its listener; setInitializationListener works at any time.
        val listener = object : PrivonorInitializationListener {
            override fun onInitializationCompleted() { initialized = true }
        }
        PrivonorWave.initialize(app, "exampleSdkHash1", false, listener)
        PrivonorWave.setInitializationListener(listener)
        waitFor { initialized }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Holds the same manager the public calls work through, so its viewRegistry and states can
        // be checked directly.
        manager = WaveContext.bannerAdManager.value
    }


    /**
     * Counts RequestAd calls whose body, read as UTF-8, contains the id as a substring.
     */
    private fun requests(id: String) =
        standIn.calls.count { it.path == "/ssp.service.v1.SSPService/RequestAd" && it.body.utf8().contains(id) }

    /**
     * Null when the placement has no registered view; the cast expects the registered view to be a
     * FrameLayout.
     */
    private fun container(id: String) = manager.viewRegistry.entries[id] as FrameLayout?

    @Test
    fun loadThenShowAtBottomPutsTheBannerInTheActivityHideAndDestroyTakeItAway() {
        val listener = Recorder()
        PrivonorWave.loadBannerAd(activity, "banner-bottom", PrivonorBannerConfig(bannerPosition = PrivonorBannerPosition.BOTTOM), listener)
        waitFor { listener.loaded == 1 }

        PrivonorWave.showBannerAd("banner-bottom")
        // Showing is asynchronous, so the test waits for the container to turn visible.
        waitFor { container("banner-bottom")?.visibility == View.VISIBLE }
        val container = container("banner-bottom")!!
        // With no host layout given, the container is added to the activity's content view.
        assertSame(activity.findViewById<ViewGroup>(android.R.id.content), container.parent)
        // BOTTOM maps to bottom gravity, centred horizontally.
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, (container.layoutParams as FrameLayout.LayoutParams).gravity)
        assertTrue(container.getChildAt(0) is WebView)
        // Once its page has finished (Robolectric loads none), the banner's web view gets its open-measurement HTML session.
        val htmlSessions = { WaveContext.omSessionManager.value.trackers.value.filter { it.key.endsWith("_" + OmAdType.HtmlDisplay.name) && it.value.adSession != null }.size }
        // The count is taken before the page finishes, so sessions left by other tests do not hide
        // the new one.
        val sessionsBefore = htmlSessions()
        val webView = container.getChildAt(0) as WebView
        // Robolectric loads no page, so the page-finished callback is invoked by hand.
        shadowOf(webView).webViewClient.onPageFinished(webView, standIn.baseUrl)
        waitFor { htmlSessions() > sessionsBefore }
        // A click on the banner (verified: its click goes through the S2S click call) opens the URL the call returns.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${standIn.baseUrl}/track/banner-click")
        waitFor { shadowOf(activity).peekNextStartedActivity()?.dataString == "${standIn.baseUrl}/track/landing" }

        PrivonorWave.hideBannerAd("banner-bottom")
        // Hiding keeps the view attached and only makes it INVISIBLE.
        waitFor { container.visibility == View.INVISIBLE }

        PrivonorWave.destroyBannerAd("banner-bottom")
        // Destroy calls onBannerAdDismissed once and empties the container; after that the
        // container is GONE and the placement's state is dropped.
        waitFor { listener.dismissed == 1 && container.childCount == 0 }
        assertEquals(View.GONE, container.visibility)
        assertFalse(manager.states.containsKey("banner-bottom"))
    }

    @Test
    fun autoRefreshRequestsAgainAndStopsAfterStop() {
        // A one-second refresh keeps the test short; the finally block restores null so other
        // tests get the default interval.
        standIn.bannerRefreshSeconds = 1
        try {
            val listener = Recorder()
            PrivonorWave.loadBannerAd(activity, "banner-refresh", PrivonorBannerConfig(), listener)
            waitFor { listener.loaded == 1 }
            PrivonorWave.showBannerAd("banner-refresh")
            PrivonorWave.startBannerAutoRefresh("banner-refresh")
            waitFor { container("banner-refresh")?.visibility == View.VISIBLE }
            // Showing loads the next banner; the refresh interval then shows it and loads another.
            val afterShow = requests("banner-refresh")
            waitFor { requests("banner-refresh") > afterShow }

            PrivonorWave.stopBannerAutoRefresh("banner-refresh")
            // 1.5 s lets a request already under way when stop was called arrive before the
            // baseline is taken.
            Thread.sleep(1_500)
            val stopped = requests("banner-refresh")
            // 2.5 s spans more than two one-second intervals, so a refresh that kept running would
            // add requests.
            Thread.sleep(2_500)
            assertEquals(stopped, requests("banner-refresh"))
        } finally {
            standIn.bannerRefreshSeconds = null
        }
    }

    @Test
    fun loadingAnUnknownPlacementGivesTheFailedCallback() {
        val listener = Recorder()
        // A load that cannot be filled reports the exception, never calls onBannerAdLoaded and
        // leaves no state entry.
        PrivonorWave.loadBannerAd(activity, "unknown-placement", PrivonorBannerConfig(), listener)

        waitFor { listener.failed != null }
        assertEquals(0, listener.loaded)
        assertFalse(manager.states.containsKey("unknown-placement"))
    }

    /** The view as a host layout declares it: app:placementId and app:bannerSize="mrec". */
    @Test
    fun bannerLayoutFromAHostLayoutLoadsAndShowsThroughTheManager() {
        // Attributes as if inflated from XML; the layout takes its placement id and size from
        // them.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.placementId, "banner-layout")
            .addAttribute(R.attr.bannerSize, "mrec")
            .build()
        val layout = PrivonorBannerLayout(activity, attrs)
        activity.setContentView(layout)
        val listener = Recorder()
        // The layout loads under its own placement id, so only the listener is passed.
        layout.load(listener)
        waitFor { listener.loaded == 1 }

        layout.show()
        waitFor { layout.visibility == View.VISIBLE && layout.getChildAt(0) is WebView }
        // The layout itself is registered as the placement's view, not a container made by the
        // manager.
        assertSame(layout, manager.viewRegistry.entries["banner-layout"])
    }
}
