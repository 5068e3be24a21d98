package io.privonor.wave.sdk.banner

/**
 * Get notified of a banner's load, show and dismissal.
 */
interface PrivonorBannerAdListener {

    /** Called when the banner ad has loaded. */
    fun onBannerAdLoaded()

    /** Called when the banner ad failed to load. */
    fun onBannerAdLoadFailed(exception: Exception)

    /** Called when the banner ad is shown. */
    fun onBannerAdShown()

    /** Called when the banner ad is dismissed. */
    fun onBannerAdDismissed()
}
