/*
 * Forwards each ad show event to a mediation interstitial listener. Custom events are split into
 * label, tracking URLs and extras, and onClose becomes onAdClosed. Show failures are wrapped in
 * AdapterAdShowFailureException, which also carries the original exception.
 */
package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.MediationAdStateListener

class InterstitialListenerAdapter(private val listener: MediationAdStateListener.Interstitial) :
    AdShowListener {

    override fun onCustomEvent(event: DspCustomEventData) {
        listener.onCustomEvent(event.label, event.trackingUrls, event.extras)
    }

    override fun onAdResumed() {
        listener.onAdResumed()
    }

    override fun onAdPaused() {
        listener.onAdPaused()
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }

    override fun onAdShown() {
        listener.onAdShown()
    }

    override fun onClose() {
        listener.onAdClosed()
    }

    override fun onAdShowFailed(exception: AdShowException) {
        listener.onAdShowFailed(
            AdapterAdShowFailureException(
                exception.message.orEmpty(),
                exception
            )
        )
    }
}
