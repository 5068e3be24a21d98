/*
 * Handles a fullscreen ad response. The result must be a RequestAdResponse, or the cast throws. If
 * its ad type differs from the expected adType, the listener gets a load failure on the UI
 * executor and nothing is loaded. Otherwise the ad loader loads it under its request id, and
 * FullscreenAdCachedCallback receives the outcome.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.threading.uiExecutor

class FullscreenAdResponseHandler(
    private val adType: AdType,
    private val biddingService: AdBidRequester,
    private val listener: PrivonorAdsAdLoadListener,
    private val placementId: String
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val response = result as RequestAdResponse
        WaveLogger.debug("BiddingService#loadFullscreenAd: $response")
        if (response.getAdType() != adType) {
            uiExecutor(AdLoadFailedAction(listener))
            return
        }
        biddingService.adLoader.load(
            response.request_id,
            response,
            FullscreenAdCachedCallback(biddingService, placementId, response, listener)
        )
    }
}
