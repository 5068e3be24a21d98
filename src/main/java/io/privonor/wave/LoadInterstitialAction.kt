package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener

/**
 * Loads an interstitial ad for [placementId] with [adMarkup] and reports the result to
 * [loadListener].
 */
internal class LoadInterstitialAction(
    val placementId: String,
    val adMarkup: String,
    val loadListener: PrivonorAdsAdLoadListener,
) : () -> Unit {

    override fun invoke() {
        // The arguments are passed on unchanged and in order; the ad type is always interstitial.
        DspServiceLocator.adBidRequester.loadAd(placementId, adMarkup, AdType.INTERSTITIAL, loadListener)
    }
}
