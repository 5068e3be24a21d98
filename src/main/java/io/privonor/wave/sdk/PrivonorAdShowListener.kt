package io.privonor.wave.sdk

/**
 * Get notified of the life of a shown interstitial or rewarded ad.
 */
interface PrivonorAdShowListener {

    /** Called when the ad is shown. */
    fun onShow()

    /** Called when the ad is closed. */
    fun onClose()

    /** Called when the ad could not be shown. */
    fun onError(error: Exception)

    /** Called when the loaded ad expired before it was shown; load a new one. */
    fun onAdExpired()
}
