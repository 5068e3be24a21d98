package io.privonor.wave

import android.app.Activity
import android.os.Looper
import android.widget.Button
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.config.service.v1.TCF
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.tcf.TCFModel
import io.privonor.wave.ui.license.LicenseActivity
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

    private fun loadBid(id: String) {
        val response = bid(id)
        val loaded = CountDownLatch(1)
        var failure: ProcessingException? = null
        WaveContext.adLoader.value.load(id, response, object : ResultListener {
            override fun onResult(exception: ProcessingException) { failure = exception; loaded.countDown() }
            override fun onDismiss() = loaded.countDown()
        })
        assertTrue(loaded.await(20, TimeUnit.SECONDS))
        assertNull(failure)
    }

    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        val app = hostApp()
        WaveContext.init(app)
    }

    /** Loads [id], shows it through its adapter and starts the screen the show asked for. */
    @OptIn(WaveInternalApi::class)
    private fun show(id: String): ActivityController<WaveAdViewActivity> {
        loadBid(id)
        val listener = object : MediationAdStateListener.VideoRewarded, MediationAdStateListener.Interstitial {
            override fun onAdClicked() { events += "clicked" }
            override fun onAdClosed() { events += "closed" }
            override fun onAdPaused() { events += "paused" }
            override fun onAdResumed() { events += "resumed" }
            override fun onAdShowFailed(error: AdapterAdShowFailureException) { events += "failed: ${error.message}" }
            override fun onAdShown() { events += "shown" }
            override fun onCustomEvent(name: String, urls: List<String>, extras: Map<String, String>) {}
            override fun onUserRewarded() { events += "rewarded" }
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
        val screen = show("interstitial-show-1")
        awaitEvents(1)

        assertEquals(listOf("shown"), events)
        assertTrue(!screen.get().isFinishing)
    }

    @Test
    fun mraidPageIsShownAndClosesThroughMraidClose() {
        // The one web view takes a new page only when not marked loading: an earlier test's MRAID
        // load (without a screen to release it) leaves that mark.
        WaveContext.webViewController.value.isLoading = false
        val screen = show("mraid-show-1")
        val webView = WaveContext.webViewController.value.webView!!
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, standIn.baseUrl)
        awaitEvents(1)
        client.shouldOverrideUrlLoading(webView, "mraid://close")
        awaitUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()
        awaitEvents(2)

        assertEquals(listOf("shown", "closed"), events)
    }

    @Test
    fun rewardedVideoCompletesAndTheCloseAfterTheEndCardRewards() {
        val screen = show("rewarded-show-1")
        awaitEvents(1)
        val binding = screen.get().binding
        shadowOf(binding.videoPlayer.videoView).onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()
        binding.close.performClick()
        awaitUntil { screen.get().isFinishing }
        screen.pause().stop().destroy()
        awaitEvents(3)

        assertEquals(listOf("shown", "rewarded", "closed"), events)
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
