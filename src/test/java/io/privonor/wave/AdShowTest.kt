package io.privonor.wave

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.MotionEvent
import android.widget.Button
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest.EventName.*
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest
import io.privonor.wave.api.s2s_wrapper.service.v1.ViewRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.stub.AdServerStandIn
import io.privonor.wave.tcf.TCFModel
import io.privonor.wave.ui.license.LicenseActivity
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A loaded interstitial, shown through the adapter, opens WaveAdViewActivity and reaches the show listener. */
@RunWith(RobolectricTestRunner::class)
class AdShowTest {
    private val standIn = SharedStandIn.server
    private val trackPath = "/event_tracker.service.v1.EventTrackerService/Notify"
    private val billingPath = "/billing_tracker.service.v1.BillingTrackerService/Notify"
    private val viewPath = "/s2s_wrapper.service.v1.S2SWrapperService/View"

    private fun loadBid(id: String): RequestAdResponse {
        val response = bid(id)
        val loaded = CountDownLatch(1)
        var failure: ProcessingException? = null
        WaveContext.adLoader.value.load(id, response, object : ResultListener {
            override fun onResult(exception: ProcessingException) { failure = exception; loaded.countDown() }
            override fun onDismiss() = loaded.countDown()
        })
        assertTrue(loaded.await(20, TimeUnit.SECONDS))
        assertNull(failure)
        return response
    }

    private val events = mutableListOf<String>()
    private var shownAd: RetrievedAd? = null

    @Before
    fun setUp() {
        val app = hostApp()
        WaveContext.init(app)
        // As the SDK's start does: the billing notify and the event tracker follow the dispatcher.
        WaveContext.billingRequestStore.value.startObserving()
        WaveContext.trackingEventSender.value.registerAdStateListeners()
    }

    /** Loads [id] (unless [response] was loaded before), shows it through its adapter and starts the screen the show asked for. */
    @OptIn(WaveInternalApi::class)
    private fun show(id: String, response: RequestAdResponse = loadBid(id)): ActivityController<WaveAdViewActivity> {
        val ad = RetrievedAd(response, System.currentTimeMillis()).also { shownAd = it }
        // The show task the SDK hands the adapter, without an app listener: it passes each event on to the dispatcher.
        val listener = object : AbstractRewardedShowTask(ad, WaveContext.adEventDispatcher.value, WaveContext.errorReport.value, null) {
            override fun onAdFinished() {}
            override fun onAdClicked() { events += "clicked"; super.onAdClicked() }
            override fun onAdClosed() { events += "closed"; super.onAdClosed() }
            override fun onAdShowFailed(error: AdapterAdShowFailureException) { events += "failed: ${error.message}" }
            override fun onAdShown() { events += "shown"; super.onAdShown() }
            override fun onUserRewarded() { events += "rewarded"; super.onUserRewarded() }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        if (id.startsWith("rewarded")) {
            RewardedVideoAdapter(WaveContext.adLoader.value, WaveContext.adShower.value).showAd(id, host, listener)
        } else {
            WaveInterstitialAdapter(WaveContext.adLoader.value, WaveContext.adShower.value).showAd(id, host, listener)
        }
        return Robolectric.buildActivity(WaveAdViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /** Runs the main looper (and the background work it waits on) until [condition] holds. */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun awaitEvents(count: Int) = awaitUntil { events.size >= count }

    @Test
    fun loadedVideoIsShownOnTheAdScreen() {
        WaveContext.sdkBootstrap.value.initialize()
        val screen = show("interstitial-show-1")
        awaitEvents(1)

        assertEquals(listOf("shown"), events)
        assertTrue(!screen.get().isFinishing)
        // Its impression trackers, the bid's imptracker and the VAST's Impression, each reach the stand-in once.
        val trackers = listOf("imptracker", "impression").map { "/track/$it/${shownAd!!.response.request_id}" }
        val hits = { trackers.map { path -> standIn.calls.count { it.path == path } } }
        awaitUntil { 0 !in hits() }
        assertEquals(listOf(1, 1), hits())
    }

    /** A video that fails to play ends on the close button, which closes the screen. */
    @Test
    fun videoThatFailsToPlayEndsOnTheCloseButton() {
        val screen = show("interstitial-error-1")
        awaitEvents(1)
        val binding = screen.get().binding
        shadowOf(binding.videoPlayer.videoView).onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        awaitUntil { binding.close.isShown }
        binding.close.performClick()
        awaitUntil { screen.get().isFinishing }
    }

    @Test
    fun mraidPageIsShownAndClosesThroughMraidClose() {
        // The one web view takes a new page only once released: an earlier test's MRAID screen
        // leaves its delayed release (and the loading and paused marks) behind.
        WebViewReleaseAction(WaveContext.webViewController.value).invoke()
        val screen = show("mraid-show-1")
        val webView = WaveContext.webViewController.value.webView!!
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, standIn.baseUrl)
        awaitEvents(1)
        // Once laid out, the ad view's size is what the MRAID bridge is told as its max size.
        assertTrue(screen.get().viewModel.rects.value.rootViewRect.width() > 0)
        client.shouldOverrideUrlLoading(webView, "mraid://close")
        awaitUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()
        awaitEvents(2)

        assertEquals(listOf("shown", "closed"), events)
    }

    /** Two MRAID ads loaded: once the first one's screen has released the one web view, the second shows its own page. */
    @Test
    fun secondMraidAdShowsItsOwnPageAfterTheFirst() {
        WebViewReleaseAction(WaveContext.webViewController.value).invoke()
        val second = loadBid("mraid-second-2")
        val first = show("mraid-second-1")
        val controller = WaveContext.webViewController.value
        shadowOf(controller.webView).webViewClient.onPageFinished(controller.webView, standIn.baseUrl)
        awaitEvents(1)
        first.pause().stop().destroy()
        awaitUntil { controller.webView == null }

        show("mraid-second-2", second)
        val page = { controller.webView?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        awaitUntil { page() != null }
        assertTrue(page()!!.baseUrl.endsWith(second.bid_response.id))
        shadowOf(controller.webView).webViewClient.onPageFinished(controller.webView, standIn.baseUrl)
        awaitEvents(3)
        assertEquals(listOf("shown", "closed", "shown"), events)
    }

    /** mraid.open sends the s2s Click (the bid's click URL) and opens the url it returns with an ACTION_VIEW intent; the View (its view URL) reaches the stand-in. */
    @Test
    fun mraidOpenOpensTheUrlAndSendsTheS2sClick() {
        WaveContext.sdkBootstrap.value.initialize()
        WebViewReleaseAction(WaveContext.webViewController.value).invoke()
        val screen = show("mraid-click-1")
        val webView = WaveContext.webViewController.value.webView!!
        shadowOf(webView).webViewClient.onPageFinished(webView, standIn.baseUrl)
        awaitEvents(1)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "mraid://open?url=${standIn.baseUrl}/landing")
        awaitUntil { shadowOf(screen.get()).peekNextStartedActivity() != null }

        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "${standIn.baseUrl}/track/landing", opened.action to opened.dataString)
        val auction = shownAd!!.response.bid_response.id
        awaitUntil { standIn.requests(AdServerStandIn.S2S_CLICK, ClickRequest.ADAPTER).any { it.tracking.auction.id == auction } }
        assertEquals(standIn.baseUrl + AdServerStandIn.CLICK, standIn.requests(AdServerStandIn.S2S_CLICK, ClickRequest.ADAPTER).last().url)
        awaitUntil { standIn.requests(viewPath, ViewRequest.ADAPTER).any { it.tracking.auction.id == auction } }
        assertEquals(standIn.baseUrl + AdServerStandIn.VIEW, standIn.requests(viewPath, ViewRequest.ADAPTER).last().url)
        assertEquals(listOf("shown", "clicked"), events)
    }

    /** A tap on the video sends the s2s Click; the url it returns opens with an ACTION_VIEW intent. */
    @Test
    fun videoTapOpensTheUrlTheS2sClickReturns() {
        WaveContext.sdkBootstrap.value.initialize()
        val screen = show("interstitial-click-1")
        awaitEvents(1)
        screen.get().binding.videoPlayer.trackingTask.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        awaitUntil { shadowOf(screen.get()).peekNextStartedActivity() != null }

        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "${standIn.baseUrl}/track/landing", opened.action to opened.dataString)
        val auction = shownAd!!.response.bid_response.id
        assertTrue(standIn.requests(AdServerStandIn.S2S_CLICK, ClickRequest.ADAPTER).any { it.tracking.auction.id == auction })
        assertEquals(listOf("shown", "clicked"), events)
    }

    /** A VAST ad's HTML end card is loaded into the web view, with the page's click bridge, while the video plays. */
    @Test
    fun htmlEndCardIsLoadedIntoTheWebViewWhileTheVideoPlays() {
        WebViewReleaseAction(WaveContext.webViewController.value).invoke()
        show("interstitial-endcard-1")
        val loaded = { WaveContext.webViewController.value.webView?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        awaitUntil { loaded() != null }

        assertTrue(loaded()!!.data.contains("stand-in end card"))
        assertTrue(shadowOf(WaveContext.webViewController.value.webView).getJavascriptInterface("Privonor") is JavascriptClickBridge)
    }

    @Test
    fun rewardedVideoCompletesAndTheCloseAfterTheEndCardRewards() {
        WaveContext.sdkBootstrap.value.initialize()
        val response = loadBid("rewarded-show-1")
        // The end card's image downloads beside the video: the screen takes its path when it opens.
        val companion = (WaveContext.prefsCache.value.cache["rewarded-show-1"] as FullscreenAd.Vast).vastModel.companion!!
        awaitUntil { companion.path != null }
        val screen = show("rewarded-show-1", response)
        awaitEvents(1)
        val binding = screen.get().binding
        val player = binding.videoPlayer
        for (quarter in 0..3) {
            player.videoView.seekTo(player.getDuration() * quarter / 4)
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
        }
        shadowOf(player.videoView).onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()
        // The end card shows the downloaded image; a tap on it opens the url the s2s Click returns.
        assertTrue(File(companion.path!!).exists() && binding.adImageHolder.isShown && binding.adImageHolder.drawable != null)
        binding.adImageHolder.performClick()
        awaitUntil { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals("${standIn.baseUrl}/track/landing", shadowOf(screen.get()).nextStartedActivity.dataString)
        binding.close.performClick()
        awaitUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()
        awaitEvents(4)

        assertEquals(listOf("shown", "clicked", "rewarded", "closed"), events)
        // The video's events reach the event tracker, and the impression its billing notify.
        val auction = shownAd!!.response.bid_response.id
        val tracked = { standIn.requests(trackPath, TrackRequest.ADAPTER).filter { it.tracking.auction.id == auction }.map { it.event_name } }
        // Each event is sent on its own, so they may arrive in any order.
        awaitUntil { tracked().containsAll(listOf(START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, REWARD_DELIVERED, CLOSE)) }
        awaitUntil { standIn.requests(billingPath, NotifyRequest.ADAPTER).any { it.tracking.auction.id == auction } }
    }

    /** The reward the adapter reports reaches the app's rewarded listener with the placement's amount. */
    @Test
    fun rewardReachesTheAppListenerWithThePlacementsAmount() {
        val listener = object : PrivonorRewardedAdShowListener {
            override fun onShow() {}
            override fun onClose() {}
            override fun onError(error: Exception) {}
            override fun onAdExpired() {}
            override fun onUserRewarded() {}
            override fun onAdRewarded(amount: Float) { events += "rewarded $amount" }
        }
        val ad = RetrievedAd(bid("rewarded-amount-1"), System.currentTimeMillis())
        RewardedShowTask(ad, listener, WaveContext.adHandler.value, WaveContext.adEventDispatcher.value, WaveContext.errorReport.value)
            .onUserRewarded()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("rewarded 1.0"), events)
    }

    /** The about-this-ad sheet: its about button opens the consent screen's layer 2, its system-info button the license screen. */
    @Test
    fun aboutThisAdSheetOpensLayer2AndTheLicenseScreen() {
        // A stored model and TC string, with no updated screen due: the consent screen opens on layer 2.
        WaveContext.tcfPreferencesLazy.value.saveTcfModel(TCFModel(TCF(tcf_applies = true, publisher_country_code = "DE")))
        val prefs = WaveContext.tcfPreferencesLazy.value.getSharedPreferences()
        prefs.edit().putString("IABTCF_TCString", "stored").putBoolean("io.privonor_NEED_TO_SHOW_UPDATED_CONSENT_SCREEN", false).commit()
        val activity = show("interstitial-sheet-1").get()
        activity.binding.infoButton.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)

        sheet.findViewById<Button>(R.id.button_about)!!.performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("cmp.layer", 0))
        sheet.findViewById<Button>(R.id.button_system_info)!!.performClick()
        assertEquals(LicenseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        prefs.edit().clear().commit()
    }
}
