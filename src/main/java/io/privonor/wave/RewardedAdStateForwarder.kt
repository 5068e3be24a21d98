/*
 * Adapts ActionHandler callbacks to a mediation rewarded-video listener by passing each event
 * straight to the matching listener method.
 */
package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.MediationAdStateListener

class RewardedAdStateForwarder(
    val rewarded: MediationAdStateListener.VideoRewarded
) : ActionHandler {

    override fun onUserRewarded() {
        rewarded.onUserRewarded()
    }

    override fun onAdResumed() {
        rewarded.onAdResumed()
    }

    override fun onAdPaused() {
        rewarded.onAdPaused()
    }

    override fun onAdClicked() {
        rewarded.onAdClicked()
    }

    override fun onAdShown() {
        rewarded.onAdShown()
    }

    /**
     * The handler's close event maps to the listener's onAdClosed.
     */
    override fun onClose() {
        rewarded.onAdClosed()
    }

    /**
     * The custom event is split into its label, tracking URLs and extras.
     */
    override fun onCustomEvent(event: DspCustomEventData) {
        rewarded.onCustomEvent(event.label, event.trackingUrls, event.extras)
    }

    /**
     * The failure is wrapped in the mediation exception type, with the original as its cause. A
     * null message becomes an empty string.
     */
    override fun onAdShowFailed(exception: AdShowException) {
        rewarded.onAdShowFailed(
            AdapterAdShowFailureException(
                exception.message.orEmpty(),
                exception
            )
        )
    }
}
