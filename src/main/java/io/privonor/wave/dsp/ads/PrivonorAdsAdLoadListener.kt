package io.privonor.wave.dsp.ads

/**
 * Get notified when your ad finishes loading.
 */
interface PrivonorAdsAdLoadListener {

    /**
     * Called when the ad has finished loading. You can use `showInterstitialAd` to show the ad.
     */
    fun onAdLoaded()

    /**
     * Called when the ad failed to load. You can use `loadInterstitialAdFromToken` again to load a new ad.
     *
     * @param exception Tells what went wrong when the ad failed to load.
     */
    fun onAdLoadFailed(exception: PrivonorAdsAdLoadFailureException?)

}
