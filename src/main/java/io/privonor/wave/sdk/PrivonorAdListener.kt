package io.privonor.wave.sdk

/**
 * Get notified when an interstitial or rewarded ad finishes loading.
 */
interface PrivonorAdListener {

    /**
     * Called when the ad for [placementId] has finished loading and can be shown.
     */
    fun onComplete(placementId: String)

    /**
     * Called when the ad failed to load, or the placement id was missing.
     */
    fun onError(error: Exception)
}
