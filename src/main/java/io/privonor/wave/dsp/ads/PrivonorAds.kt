package io.privonor.wave.dsp.ads

import android.app.Activity
import android.app.Application

import io.privonor.wave.AdsInitState
import io.privonor.wave.PrivonorCrashHandler
import io.privonor.wave.BiddingTokenRegistrar
import io.privonor.wave.LoadInterstitialAction
import io.privonor.wave.LoadRewardedAdAction
import io.privonor.wave.Logger2
import io.privonor.wave.PersonalizedAdsToggle
import io.privonor.wave.RewardedAdShowAction
import io.privonor.wave.SdkInitializer
import io.privonor.wave.SetFlagAction
import io.privonor.wave.SetFlagAction2
import io.privonor.wave.ShowInterstitialAction
import io.privonor.wave.WaveContext
import io.privonor.wave.threading.cpuExecutor

import kotlin.jvm.JvmStatic

/**
 * This is the main entry point of the privonor ads SDK.
 */
object PrivonorAds {

    /**
     * Call this at app startup to initialize the SDK. You only need to call it once.
     *
     * @param application Your app's Application instance.
     * @param sdkHash A unique key for your app.
     * @param initializationListener Callback to know when the SDK is fully initialized.
     */
    @JvmStatic
    fun initialize(
        application: Application,
        sdkHash: String,
        initializationListener: PrivonorAdsInitializationListener
    ): Unit {
        // The flag is set before any setup runs. A repeat call therefore reports completion at
        // once, even while the first call's SdkInitializer is still queued on cpuExecutor. The
        // repeat call's sdkHash is ignored.
        if (AdsInitState.initialized) {
            initializationListener.onInitializationCompleted()

            return
        } else AdsInitState.initialized = true

        // WaveContext is set here on the caller's thread. The load, show and getBidToken entry
        // points check WaveContext.isInitialized() before queuing any work.
        WaveContext.init(application)

        val crashHandler: PrivonorCrashHandler = PrivonorCrashHandler

        // The handler is installed at most once per process. The previous default handler is saved
        // in defaultHandler before it is replaced, so it is not lost.
        if (!PrivonorCrashHandler.handlerInstalled) {
            PrivonorCrashHandler.handlerInstalled = true
            PrivonorCrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }

        // On a first call this method never calls the listener itself. The listener is handed to
        // SdkInitializer, and the rest of the setup runs through cpuExecutor.
        val sdkInitializer = SdkInitializer(sdkHash, initializationListener)
        cpuExecutor(sdkInitializer)
    }

    /**
     * This allows app's to tell Privonor they want COPPA. Call it as early as possible in your app's lifecycle, before SDK is initialized.
     *
     * @param coppa Set to true if you want COPPA, false if you don't.
     */
    @JvmStatic
    fun setCOPPA(coppa: Boolean) {
        // Unlike the load and show calls, the privacy setters do not check
        // WaveContext.isInitialized(). They can therefore be queued before initialize().
        val setCOPPAAction = SetFlagAction(coppa)
        cpuExecutor(setCOPPAAction)
    }

    /**
     * This allows developers to tell Privonor they don't want targeted ads. Call it as early as possible in your app's lifecycle, before SDK is initialized.
     *
     * @param doNotSell `true` stops SDK from using data for personalized ads.
     */
    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean) {
        val setDoNotSellAction = SetFlagAction2(doNotSell)
        cpuExecutor(setDoNotSellAction)
    }

    /**
     * This allows app's to tell if the user has consented. Call it as early as possible in your app's lifecycle, before SDK is initialized.
     *
     * @param huc Set to true if user consents, false if user doesn't.
     */
    @JvmStatic
    fun setHasUserConsent(huc: Boolean) {
        val personalizedAdsToggle = PersonalizedAdsToggle(huc)
        cpuExecutor(personalizedAdsToggle)
    }

    /**
     * Call this function to load an interstitial ad. Call `initialize()` before requesting or loading any ads.
     *
     * @param adToken You can get the token by calling `getBidToken`.
     * @param placementId The unique string that identifies the ad placement. The string is used to keep track of ads you serve.
     * @param listener Get notified when the ad is loaded.
     */
    @JvmStatic
    fun loadInterstitialAdFromToken(
        adToken: String,
        placementId: String,
        listener: PrivonorAdsAdLoadListener
    ): Unit {
        // A call made before initialize() is dropped after one log line, and its listener never
        // gets a callback.
        if (WaveContext.isInitialized()) {
            val loadInterstitialAction =
                LoadInterstitialAction(adToken, placementId, listener)

            cpuExecutor(loadInterstitialAction)

        } else Logger2.info(null, "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls")
    }

    /**
     * Call this function to load a rewarded ad. Call `initialize()` before requesting or loading any ads.
     *
     * @param adToken You can get the token by calling `getBidToken`.
     * @param placementId The unique string that identifies the ad placement. The string is used to keep track of ads you serve.
     * @param listener Get notified when the ad is loaded.
     */
    @JvmStatic
    fun loadRewardedAdFromToken(
        adToken: String,
        placementId: String,
        listener: PrivonorAdsAdLoadListener
    ): Unit {
        if (WaveContext.isInitialized()) {
            val loadInterstitialAction =
                LoadRewardedAdAction(adToken, placementId, listener)

            cpuExecutor(loadInterstitialAction)

        } else {
            Logger2.info(null, "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls")
        }
    }

    /**
     * Generates a bid token for the current user. It is used in Ad loading request calls.
     * Reports an empty token if the SDK is not initialized.
     *
     * @param listener Listener to pass the result.
     */
    @JvmStatic
    fun getBidToken(listener: BiddingTokenListener): Unit {
        // Without initialization the listener is still answered, at once and on the caller's
        // thread, with an empty token. The load and show calls only log in that case.
        if (WaveContext.isInitialized()) {
            val biddingTokenRegistrar = BiddingTokenRegistrar(listener)
            cpuExecutor(biddingTokenRegistrar)
        } else {
            Logger2.info(null, "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls")
            listener.onTokenReady("")
        }
    }

    /**
     * Show a previously loaded interstitial ad. `loadInterstitialAdFromToken` needs to be called before.
     *
     * @param activity The activity you're launching the ad.
     * @param placementId The placement of the ad to show.
     * @param listener Set this to get the SDK to call big moments in the ad's life.
     */
    @JvmStatic
    fun showInterstitialAd(
        activity: Activity,
        placementId: String,
        listener: PrivonorAdsInterstitialAdListener
    ): Unit {
        // Without initialization the call is only logged, and the listener never hears about it.
        if (WaveContext.isInitialized()) {
            val showInterstitialAction = ShowInterstitialAction(activity, placementId, listener)
            cpuExecutor(showInterstitialAction)
        } else Logger2.info(null, "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls")
    }

    /**
     * Show a previously loaded rewarded ad. `loadRewardedAdFromToken` needs to be called before.
     *
     * @param activity The activity you're launching the ad.
     * @param placementId The placement of the ad to show.
     * @param listener Set this to get the SDK to call big moments in the ad's life.
     */
    @JvmStatic
    fun showRewardedAd(
        activity: Activity,
        placementId: String,
        listener: PrivonorAdsRewardedAdListener
    ): Unit {
        if (WaveContext.isInitialized()) {
            val rewardedAdShowAction = RewardedAdShowAction(activity, placementId, listener)
            cpuExecutor(rewardedAdShowAction)
        } else Logger2.info(null, "Please make sure you call PrivonorAds.initialize(applicationContext) before any other API calls")
    }

    /**
     * Returns version of privonor Ads SDK
     */
    @JvmStatic
    fun getVersion(): String {
        // This must stay equal to PrivonorWaveDebug.versionName, which returns the same literal.
        return "1.3.2"
    }
}
