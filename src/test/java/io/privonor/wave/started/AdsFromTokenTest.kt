package io.privonor.wave.started

import android.app.Activity
import android.os.Looper
import io.privonor.programmatic.sdk.PrivonorProgrammatic
import io.privonor.wave.dsp.ads.PrivonorAds
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.dsp.ads.PrivonorAdsReward
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorImpressionDataListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A rewarded ad loaded from an ad token (the auction id a host's server answers a bid token with) and shown through PrivonorAds. */
@RunWith(RobolectricTestRunner::class)
class AdsFromTokenTest {

    @Test
    fun rewardedAdFromATokenIsShownWithItsImpressionRewardsAndCloses() {
        val app = startWave()
        startAds(app)
        val events = mutableListOf<String>()
        val impressions = mutableListOf<Any>()
        PrivonorWave.addAdImpressionDataListener(object : PrivonorImpressionDataListener {
            override fun onImpression(impression: PrivonorAdImpression) { impressions += impression }
        })
        PrivonorProgrammatic.addAdImpressionDataListener(object : io.privonor.programmatic.sdk.PrivonorImpressionDataListener {
            override fun onImpression(impression: io.privonor.programmatic.sdk.PrivonorAdImpression) { impressions += impression }
        })
        // Removing a listener that was never added leaves the programmatic one in place.
        PrivonorProgrammatic.removeAdImpressionDataListener(object : io.privonor.programmatic.sdk.PrivonorImpressionDataListener {
            override fun onImpression(impression: io.privonor.programmatic.sdk.PrivonorAdImpression) {}
        })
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
        // The video's start (its player's 250 ms poll) makes the impression: both listeners receive it.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS); impressions.size >= 2 }
        shadowOf(binding.videoPlayer.videoView).onCompletionListener.onCompletion(null)
        binding.close.performClick()
        waitFor { screen.get().isFinishing }
        screen.pause().stop().destroy()
        waitFor { "closed" in events }

        assertEquals(listOf("loaded", "rewarded 1.0 coins", "closed"), events)
        // The bid's price is a CPM of 10 (USD): the impression's revenue is 0.01. The user id is the one
        // another test of this JVM may have set (UserSettingsTest), so it is left out of the comparison.
        val withoutUserId = impressions.map {
            when (it) {
                is PrivonorAdImpression -> it.copy(userId = "")
                is io.privonor.programmatic.sdk.PrivonorAdImpression -> it.copy(userId = "")
                else -> it
            }
        }
        assertEquals(setOf(
            PrivonorAdImpression("", "rewarded-token-1", "VIDEO_REWARDED", "stand-in", 0.01),
            io.privonor.programmatic.sdk.PrivonorAdImpression("", "rewarded-token-1", "VIDEO_REWARDED", "stand-in", 0.01)
        ), withoutUserId.toSet())
    }
}
