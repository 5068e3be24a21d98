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

    interface Banner : MediationAdLoadListener {
        fun onAdLoaded(view: View)
    }
}
