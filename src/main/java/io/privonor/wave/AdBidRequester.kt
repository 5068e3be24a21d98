/*
 * Gets bidding tokens and loads bid-based ads. A token comes back asynchronously and is passed to
 * the listener through the UI executor. loadAd either reports an ad it already holds for the
 * placement right away, or fetches the ad markup for the token with retries. The fetch goes
 * through RetryableRequest, and on success FullscreenAdResponseHandler is called with this
 * requester as biddingService. adsByPlacement is only read here and is public, so other code fills
 * it.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.dsp.ads.BiddingTokenListener
import io.privonor.wave.threading.uiExecutor

class AdBidRequester(
    val bidTokenGenerator: BidTokenGenerator,
    val biddingAdRepository: RequestContext,
    val adLoader: AdLoader,
    val adPresenter: FullscreenAdShower,
    val stateNotifier: AdEventDispatcher4
) {

    val adsByPlacement = mutableMapOf<String, RetrievedAd>()

    fun requestBiddingToken(listener: BiddingTokenListener) {
        bidTokenGenerator.generateBidToken { token ->
            notifyBiddingToken(listener, token)
        }
    }

    fun loadAd(adToken: String, placementId: String, adType: AdType, listener: PrivonorAdsAdLoadListener) {

        val preparedAd = adsByPlacement[placementId]
        // An entry in adsByPlacement is not enough on its own. The ad's request_id must still be
        // in the loader's cache, otherwise a new request is made.
        if (preparedAd != null && adLoader.prefsCache.cache.containsKey(preparedAd.response.request_id)) {
            uiExecutor {
                listener.onAdLoaded()
            }

            return
        }

        val onSuccess = FullscreenAdResponseHandler(
            adType = adType,
            biddingService = this,
            listener = listener,
            placementId = placementId
        )
        val onFailure = AdLoadErrorHandler(listener)
        WaveLogger.debug("Requesting ad with bidding token: $adToken")
        val request = GetAdmRequest(adToken)
        // runAsync takes untyped callbacks, so both handlers are cast. Failures pass through
        // BiddingRetrievalFailureHandler, which also gets the repository, before they reach
        // AdLoadErrorHandler.
        RetryableRequest(request, GetAdmCall(biddingAdRepository), RetryConfig(3, 1000L, GrpcErrorFilter))
            .runAsync(onSuccess as (Any?) -> Unit, BiddingRetrievalFailureHandler(biddingAdRepository, onFailure) as (Any?) -> Unit)
    }

    companion object {

        /**
         * Posts through uiExecutor so the listener code runs there, not on whatever thread
         * generateBidToken calls back on.
         */
        private fun notifyBiddingToken(listener: BiddingTokenListener, token: String) =
            uiExecutor {
                listener.onTokenReady(token)
            }
    }
}
