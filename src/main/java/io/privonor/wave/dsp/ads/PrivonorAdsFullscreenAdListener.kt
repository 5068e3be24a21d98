package io.privonor.wave.dsp.ads

/**
 * Get notified when a full-screen ad fails to display.
 */
interface PrivonorAdsFullscreenAdListener {

    /** Called when the ad could not be displayed. */
    fun onAdDisplayFailed(exception: Exception)

    /** Called when the user clicks the ad. */
    fun onAdClicked()

    /** Called when the ad screen closes. */
    fun onAdClosed()
}
