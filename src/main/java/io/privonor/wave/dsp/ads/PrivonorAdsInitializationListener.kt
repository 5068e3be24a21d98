package io.privonor.wave.dsp.ads

/**
 * Get notified when PrivonorAds has finished initializing.
 */
interface PrivonorAdsInitializationListener {

    /** Called once the SDK is initialized. */
    fun onInitializationCompleted()
}
