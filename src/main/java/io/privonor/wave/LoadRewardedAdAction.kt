package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener

/**
 * Loads a rewarded video ad.
 * @property loadListener PrivonorAdsAdLoadListener listener passed to the ad loader
 */
internal class LoadRewardedAdAction(
    private val placement: String,
    private val adUnitId: String,
    private val loadListener: PrivonorAdsAdLoadListener,
) : () -> Unit {
    /**
     * Always requests the VIDEO_REWARDED type; placement, ad unit and listener pass through
     * unchanged.
     */
    override fun invoke() {
        WaveContext.adBidRequester.loadAd(
            placement, adUnitId, AdType.VIDEO_REWARDED, loadListener
        )
    }
}
