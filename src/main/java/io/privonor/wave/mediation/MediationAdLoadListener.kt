package io.privonor.wave.mediation

import android.view.View

/**
 * Load results from an adapter.
 */
interface MediationAdLoadListener {
    fun onAdLoadFailed(exception: AdapterAdLoadFailureException)

    interface Preloading : MediationAdLoadListener {
        fun onAdLoaded()
    }

    /** A banner's adapter also reports its show events here, as the banner is shown by its view. */
    interface Banner : MediationAdLoadListener {
        fun onAdLoaded(view: View)
        fun onAdClicked()
        fun onAdShown()
        fun onCustomEvent(label: String, trackingUrls: List<String?>, extras: Map<String, String>)
    }
}
