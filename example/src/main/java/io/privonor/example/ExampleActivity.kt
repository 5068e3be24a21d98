/*
 * Exercises two SDKs from one activity and prints each result to standard output. A background
 * thread blocks on the attribution SDK's futures, while the ad SDK is configured on the main
 * thread and then opens its consent screen. Ads are requested and the programmatic SDK is started
 * only after that screen finishes, and that SDK's own completion callback then loads two ads from
 * tokens. The inner printer classes act as both load and show listeners, so each ad is shown from
 * its own loaded callback.
 */
package io.privonor.example

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ViewGroup
import io.belriza.BelriZa
import io.privonor.wave.dsp.ads.PrivonorAds
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.dsp.ads.PrivonorAdsInitializationListener
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener
import io.privonor.wave.dsp.ads.PrivonorAdsReward
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.PrivonorCMPListener
import io.privonor.wave.sdk.PrivonorGender
import io.privonor.wave.sdk.PrivonorImpressionDataListener
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.sdk.PrivonorUserProfile
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.sdk.UserAcquisitionParameters
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import io.privonor.wave.sdk.banner.ui.PrivonorBannerLayout
import java.util.Date
import java.util.concurrent.TimeUnit

/** Calls the SDKs' public API and prints what each call returned. */
class ExampleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // builder() throws unless BelriZa.init has already stored a context, and a second build()
        // in the same process shuts down the SDK built here.
        val sdk = BelriZa.builder().setTrackingId("example", "token").build()
        // Each get below can block for up to ten seconds, so the calls run on their own thread
        // instead of the main thread.
        Thread {
            try {
                println("BelriZa attribution: " + sdk.attribution.get(10, TimeUnit.SECONDS))
                // The user id comes from the same attribution as the line above, so once that get
                // has returned this one does not wait for the server again.
                println("BelriZa user id: " + sdk.userId.get(10, TimeUnit.SECONDS))
                // The link task is handed the user id future, so it also waits for attribution
                // before it can finish.
                println("BelriZa affiliate link: " + sdk.createAffiliateLink("example").get(10, TimeUnit.SECONDS))
            } catch (e: Exception) {
                // A TimeoutException after ten seconds, or an ExecutionException wrapping the
                // SDK's failure, lands here and skips the calls still left.
                println("BelriZa call failed: $e")
            }
        }.start()
        // The ad SDK: its hash comes from the manifest; calls made before its start has finished wait for it.
        PrivonorWave.initialize(application, null, false, object : PrivonorInitializationListener {
            override fun onInitializationCompleted() = println("PrivonorWave initialized")
        })
        PrivonorWave.addAdImpressionDataListener(object : PrivonorImpressionDataListener {
            override fun onImpression(impression: PrivonorAdImpression) = println("PrivonorWave impression: " + impression.getAllData())
        })
        // The host's user and privacy settings, handed on with the next ad requests.
        PrivonorWave.setUserId("example-user")
        PrivonorWave.setUserProfile(PrivonorUserProfile(PrivonorGender.OTHER, 1990))
        PrivonorWave.setUAParameters(UserAcquisitionParameters("example-network", "example-channel", "example-sub", Date()))
        PrivonorWave.updateWrapper("native", "1.0")
        PrivonorWave.setDoNotSell(false)
        PrivonorWave.setHasUserConsent(true)
        PrivonorWave.setAutoReload(true)
        // Every ad request sits inside onFinished, so no ad is requested before the user has
        // answered the consent screen.
        PrivonorWave.openConsentScreen(this, object : PrivonorCMPListener {
            override fun onPresented() = println("PrivonorWave consent screen presented")
            override fun onFinished() {
                // Reads the TCF consent string from the default shared preferences; the print
                // shows null if nothing was stored under that key.
                println("PrivonorWave consent finished, IABTCF_TCString: " +
                    PreferenceManager.getDefaultSharedPreferences(this@ExampleActivity).getString("IABTCF_TCString", null))
                println("PrivonorWave hasUserConsent: " + PrivonorWave.hasUserConsent())
                // With the user's choice made, the ads.
                PrivonorWave.loadInterstitialAd("example-interstitial", AdPrinter("interstitial", false))
                PrivonorWave.loadRewardedAd("example-rewarded", AdPrinter("rewarded", true))
                // Loads a banner by placement id with a config built from no arguments, then shows
                // it through PrivonorWave by the same id once the load callback fires.
                PrivonorWave.loadBannerAd(this@ExampleActivity, "example-banner", PrivonorBannerConfig(), object : PrivonorBannerAdListener {
                    override fun onBannerAdLoaded() {
                        println("PrivonorWave banner loaded")
                        PrivonorWave.showBannerAd("example-banner")
                    }
                    override fun onBannerAdLoadFailed(exception: Exception) = println("PrivonorWave banner failed: $exception")
                    override fun onBannerAdShown() = println("PrivonorWave banner shown")
                    override fun onBannerAdDismissed() = println("PrivonorWave banner dismissed")
                })
                // The other form: a PrivonorBannerLayout in the activity's own layout.
                val layout = PrivonorBannerLayout(this@ExampleActivity).apply {
                    setBannerPlacementId("example-banner-layout")
                    setBannerSize(PrivonorBannerSize.MREC)
                }
                // The layout is added to the window at wrap-content size before it is loaded and
                // shown.
                addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                layout.load(object : PrivonorBannerAdListener {
                    override fun onBannerAdLoaded() {
                        println("PrivonorWave banner layout loaded")
                        // Shown through the layout object itself, unlike the first banner, which
                        // is shown by placement id.
                        layout.show()
                    }
                    override fun onBannerAdLoadFailed(exception: Exception) = println("PrivonorWave banner layout failed: $exception")
                    override fun onBannerAdShown() = println("PrivonorWave banner layout shown")
                    override fun onBannerAdDismissed() = println("PrivonorWave banner layout dismissed")
                })
                // The programmatic SDK on the same start.
                PrivonorAds.initialize(application, "exampleSdkHash1", object : PrivonorAdsInitializationListener {
                    override fun onInitializationCompleted() {
                        println("PrivonorAds initialized, version " + PrivonorAds.getVersion())
                        // Only the first 24 characters of the token are printed, followed by an
                        // ellipsis.
                        PrivonorAds.getBidToken { println("PrivonorAds bid token: " + it.take(24) + "...") }
                        // The host's server answers the bid token with an ad token (an auction id); the stand-in serves any.
                        PrivonorAds.loadInterstitialAdFromToken("example-token-interstitial", "example-ads-interstitial", TokenAdPrinter("interstitial", false))
                        PrivonorAds.loadRewardedAdFromToken("example-token-rewarded", "example-ads-rewarded", TokenAdPrinter("rewarded", true))
                    }
                })
            }
        })
    }

    /** Prints a fullscreen ad's callbacks, and shows the ad once it is loaded. */
    private inner class AdPrinter(private val name: String, private val rewarded: Boolean) :
        PrivonorAdListener, PrivonorRewardedAdShowListener {
        /**
         * Runs after a successful load. It checks availability for the placement and prints it,
         * then shows the ad right away with this same object as the show listener, whatever the
         * check said.
         */
        override fun onComplete(placementId: String) {
            val available = if (rewarded) PrivonorWave.isRewardedAdAvailable(placementId)
            else PrivonorWave.isInterstitialAdAvailable(placementId)
            println("PrivonorWave $name loaded: $placementId, available: $available")
            if (rewarded) PrivonorWave.showRewardedAd(this@ExampleActivity, placementId, this)
            else PrivonorWave.showInterstitialAd(this@ExampleActivity, placementId, this)
        }
        override fun onError(error: Exception) = println("PrivonorWave $name error: $error")
        override fun onShow() = println("PrivonorWave $name shown")
        override fun onClose() = println("PrivonorWave $name closed")
        override fun onAdExpired() = println("PrivonorWave $name expired")
        override fun onUserRewarded() = println("PrivonorWave $name rewarded")
    }

    /** Prints the callbacks of an ad loaded from a token, and shows the ad once it is loaded. */
    private inner class TokenAdPrinter(private val name: String, private val rewarded: Boolean) :
        PrivonorAdsAdLoadListener, PrivonorAdsInterstitialAdListener, PrivonorAdsRewardedAdListener {
        /**
         * The id shown is fixed per ad kind and not passed in, so it must match the id given to
         * the matching token load in onCreate.
         */
        override fun onAdLoaded() {
            println("PrivonorAds $name loaded from a token")
            if (rewarded) PrivonorAds.showRewardedAd(this@ExampleActivity, "example-ads-rewarded", this)
            else PrivonorAds.showInterstitialAd(this@ExampleActivity, "example-ads-interstitial", this)
        }
        /**
         * The exception parameter is nullable, so the printed text can read null.
         */
        override fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException?) = println("PrivonorAds $name load failed: $exception")
        override fun onAdDisplayFailed(exception: Exception) = println("PrivonorAds $name display failed: $exception")
        override fun onAdClicked() = println("PrivonorAds $name clicked")
        override fun onAdClosed() = println("PrivonorAds $name closed")
        override fun onUserRewarded(reward: PrivonorAdsReward) = println("PrivonorAds $name rewarded: ${reward.amount} ${reward.currency}")
    }
}
