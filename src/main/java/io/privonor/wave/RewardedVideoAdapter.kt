/*
 * Mediation adapter for rewarded video. A load reads the ad response out of the load configuration
 * and hands it to AdLoader. Showing an ad is delegated to FullscreenAdShower, and release frees
 * the loader's entry for an id. An ad counts as available when the loader's prefs cache holds an
 * entry for its id.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.mediation.adapter.VideoRewardedAdapter

@OptIn(WaveInternalApi::class)
public class RewardedVideoAdapter(
    private val loader: AdLoader,
    private val presenter: FullscreenAdShower,
) : VideoRewardedAdapter() {

    @WaveInternalApi
    override fun isAdAvailable(id: String): Boolean {
        // Only whether the id key is present is checked.
        return loader.prefsCache.cache.containsKey(id)
    }

    @WaveInternalApi
    override fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration.VideoRewarded,
        activity: Activity?,
        listener: MediationAdLoadListener.Preloading
    ) {
        val response = config.toRequestAdResponse()
        // When there is no response, the load fails at once and the loader is never called.
        if (response == null) {
            listener.onAdLoadFailed(
                AdapterAdLoadFailureException("Could not read ad response from load config extras")
            )
        } else {
            loader.load(
                id,
                response,
                PreloadingAdLoadCallback(listener)
            )
        }
    }

    @WaveInternalApi
    override fun release(id: String) {
        loader.release(id)
    }

    @WaveInternalApi
    override fun showAd(
        id: String,
        activity: Activity,
        listener: MediationAdStateListener.VideoRewarded
    ) {
        presenter.show(
            activity = activity,
            id = id,
            listener = RewardedAdStateForwarder(listener)
        )
    }
}
