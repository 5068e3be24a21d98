/*
 * Base for rewarded adapters. The generic preloading loadAd is final and routes only a
 * VideoRewarded configuration to the typed overload that subclasses implement. Any other
 * configuration fails through the callback and never reaches the subclass. Showing needs an
 * activity; loading does not.
 */
package io.privonor.wave.mediation.adapter

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.MediationAdStateListener

abstract class VideoRewardedAdapter : PreloadingAdAdapter(AdType.VIDEO_REWARDED) {
    abstract fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration.VideoRewarded,
        activity: Activity?,
        listener: MediationAdLoadListener.Preloading
    )

    abstract fun showAd(id: String, activity: Activity, listener: MediationAdStateListener.VideoRewarded)

    final override fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration,
        activity: Activity?,
        preparationCallback: MediationAdLoadListener.Preloading
    ) {
        // An Interstitial or Banner configuration lands in the else branch. It is reported as a
        // load failure rather than thrown.
        if (config is MediationAdLoadConfiguration.VideoRewarded) {
            loadAd(id, config, activity, preparationCallback)
        } else {
            preparationCallback.onAdLoadFailed(AdapterAdLoadFailureException("Invalid load configuration for rewarded: $config"))
        }
    }
}
