package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.threading.uiExecutor

/**
 * Continues a load by bid token once the loader has prepared the ad: the ad is kept for its
 * placement and the listener hears of it on the UI executor.
 */
internal class FullscreenAdCachedCallback(
    private val biddingService: AdBidRequester,
    private val placementId: String,
    private val response: RequestAdResponse,
    private val listener: PrivonorAdsAdLoadListener,
) : ResultListener {

    override fun onDismiss() {
        biddingService.adsByPlacement[placementId] = RetrievedAd(response, System.currentTimeMillis())
        uiExecutor(AdLoadedNotifier(listener))
    }

    override fun onResult(exception: ProcessingException) {
        uiExecutor(AdLoadFailureCallback(listener, exception))
    }
}
