/*
 * Callbacks an adapter fires while its fullscreen ad is on screen; the interstitial variant adds
 * nothing to them, while the rewarded variant adds the reward callback.
 */
package io.privonor.wave.mediation

/**
 * Show events from an adapter.
 */
interface MediationAdStateListener {
    fun onAdClicked()
    fun onAdClosed()
    fun onAdPaused()
    fun onAdResumed()
    fun onAdShowFailed(error: AdapterAdShowFailureException)
    fun onAdShown()
    fun onCustomEvent(name: String, urls: List<String>, extras: Map<String, String>)

    interface Interstitial : MediationAdStateListener

    interface VideoRewarded : MediationAdStateListener {
        fun onUserRewarded()
    }
}
