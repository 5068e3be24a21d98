/*
 * Turns mediation adapter events for one retrieved ad into calls on the ad event dispatcher.
 * Click, pause, resume, custom and show events go straight to the dispatcher. Close, show and
 * show-failure events also queue a notifier on the UI executor. Subclasses must supply
 * onAdFinished, which runs during close handling.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.threading.uiExecutor

abstract class AdShowStateListener(
    val retrievedAd: RetrievedAd,
    val adListener: AdEventDispatcher4,
    val errorReporter: AdEventListener3,
    @JvmField val showListener: PrivonorAdShowListener?,
) : MediationAdStateListener.Interstitial {

    open fun getShowListener(): PrivonorAdShowListener? {
        return showListener
    }

    override fun onAdClicked() {
        adListener.triggerClick(retrievedAd)
    }

    override fun onAdClosed() {
        Logger.log("Triggering close")
        // Close listeners run first, then the subclass hook, and the close callback is queued
        // last.
        for (function in adListener.closeListeners) {
            function(retrievedAd)
        }
        onAdFinished()
        uiExecutor( AdCloseCallback(this))
    }

    abstract fun onAdFinished()

    override fun onAdPaused() {
        adListener.triggerPause(retrievedAd)
    }

    override fun onAdResumed() {
        adListener.triggerResume(retrievedAd)
    }

    override fun onAdShowFailed(error: AdapterAdShowFailureException) {
        // The failure is logged with empty extras before the notifier is queued on the UI
        // executor.
        errorReporter.logError("ERROR_SHOW_AD_BY_ADAPTER", error, retrievedAd.response, emptyMap())
        uiExecutor(AdShowFailureNotifier(this, error))
    }

    override fun onAdShown() {
        adListener.triggerSuccessfulShow(retrievedAd)
        uiExecutor(AdShowNotifier(this))
    }

    override fun onCustomEvent(name: String, urls: List<String>, extras: Map<String, String>) {
        adListener.triggerCustomEvent(CustomEventData(retrievedAd, name, urls, extras))
    }

}
