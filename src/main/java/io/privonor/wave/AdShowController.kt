package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.dsp.ads.PrivonorAdsFullscreenAdListener
import io.privonor.wave.threading.uiExecutor

/**
 * The show listener of an ad loaded through PrivonorAds: each screen event reaches the ad state
 * notifier first, then the app's listener on the UI thread.
 */
abstract class AdShowController(
    val retrievedAd: RetrievedAd,
    val stateNotifier: AdEventDispatcher4,
    val adListener: PrivonorAdsFullscreenAdListener,
) : AdShowListener {

    open fun getFullscreenListener(): PrivonorAdsFullscreenAdListener = adListener

    /** Drops the shown ad from its loader once the screen closes. */
    abstract fun cancel()

    override fun onAdShown() = stateNotifier.triggerSuccessfulShow(retrievedAd)

    override fun onAdPaused() = stateNotifier.triggerPause(retrievedAd)

    override fun onAdResumed() = stateNotifier.triggerResume(retrievedAd)

    override fun onAdClicked() {
        stateNotifier.triggerClick(retrievedAd)
        uiExecutor(AdClickedCallback2(this))
    }

    override fun onClose() {
        stateNotifier.closeListeners.forEach { it(retrievedAd) }
        cancel()
        uiExecutor(AdClosedAction(this))
    }

    override fun onCustomEvent(event: DspCustomEventData) = stateNotifier.triggerCustomEvent(
        CustomEventData(retrievedAd, event.label, event.trackingUrls, event.extras)
    )

    override fun onAdShowFailed(exception: AdShowException) =
        uiExecutor(AdDisplayFailureNotifier(this, exception))
}
