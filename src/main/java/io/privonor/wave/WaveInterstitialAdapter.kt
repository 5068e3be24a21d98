/*
 * Connects a mediation interstitial slot to the SDK's own loader and fullscreen presenter. Each
 * call is keyed by the ad id, and listeners are wrapped in adapters before being handed on.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.mediation.adapter.InterstitialAdapter

class WaveInterstitialAdapter(
    private val adLoader: AdLoader,
    private val adPresenter: FullscreenAdShower
) : InterstitialAdapter() {

    override fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration.Interstitial,
        activity: Activity?,
        listener: MediationAdLoadListener.Preloading
    ) {
        val requestAdResponse = config.toRequestAdResponse()
        // If the load configuration cannot be turned into an ad response, the failure goes to the
        // listener instead of a load being attempted.
        if (requestAdResponse != null) {
            adLoader.load(id, requestAdResponse, PreloadingListenerAdapter(listener))
        } else {
            listener.onAdLoadFailed(AdapterAdLoadFailureException("Could not read ad response from load config extras"))
        }
    }

    override fun isAdAvailable(id: String): Boolean {
        // An ad counts as available only while its id is a key in the loader's prefs cache.
        return adLoader.prefsCache.cache.containsKey(id)
    }

    override fun showAd(
        id: String,
        activity: Activity,
        listener: MediationAdStateListener.Interstitial
    ) {
        adPresenter.show(activity, id, InterstitialListenerAdapter(listener))
    }

    override fun release(id: String) {
        adLoader.release(id)
    }

}
