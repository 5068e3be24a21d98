package io.privonor.wave.started

import android.app.Activity
import io.privonor.wave.dsp.ads.PrivonorAds
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.dsp.ads.PrivonorAdsInitializationListener
import io.privonor.wave.dsp.ads.PrivonorAdsReward
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A rewarded ad loaded from an ad token (the auction id a host's server answers a bid token with) and shown through PrivonorAds. */
@RunWith(RobolectricTestRunner::class)
class AdsFromTokenTest {

    @Test
    fun rewardedAdFromATokenIsShownRewardsAndCloses() {
        val app = startWave()
        var initialized = false
        PrivonorAds.initialize(app, "exampleSdkHash1", object : PrivonorAdsInitializationListener {
            override fun onInitializationCompleted() { initialized = true }
        })
        waitFor { initialized }
        val events = mutableListOf<String>()
        PrivonorAds.loadRewardedAdFromToken("rewarded-token-1", "rewarded-placement", object : PrivonorAdsAdLoadListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException?) { events += "failed: $exception" }
        })
        waitFor { events.isNotEmpty() }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrivonorAds.showRewardedAd(host, "rewarded-placement", object : PrivonorAdsRewardedAdListener {
            override fun onUserRewarded(reward: PrivonorAdsReward) { events += "rewarded ${reward.amount} ${reward.currency}" }
            override fun onAdDisplayFailed(exception: Exception) { events += "display failed: $exception" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdClosed() { events += "closed" }
        })
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(WaveAdViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val binding = screen.get().binding
        shadowOf(binding.videoPlayer.videoView).onCompletionListener.onCompletion(null)
        binding.close.performClick()
        waitFor { screen.get().isFinishing }
        screen.pause().stop().destroy()
        waitFor { "closed" in events }

        assertEquals(listOf("loaded", "rewarded 1.0 coins", "closed"), events)
    }
}
