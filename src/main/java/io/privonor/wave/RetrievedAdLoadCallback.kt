/*
 * Handles the reply to an ad request for one placement. It checks the reply and stores the outcome
 * in the handler's placementStates map. The stored state is a RetrievedResult when the ad type
 * matches and a mediation configuration is found. Otherwise it is a FailedResult with an error
 * code. Every path, including a request failure, ends by calling loadAd for the same placement,
 * which goes on from the stored state.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

class RetrievedAdLoadCallback(
    private val adType: AdType,
    private val adHandler: AdHandler,
    private val placementId: String
) : AdRequestCallback {
    override fun onResponse(response: RequestAdResponse) {
        // A reply whose resolved ad type differs from the requested one is recorded as
        // INVALID_LOAD_AD_PLACEMENT, and the rest of the checks are skipped.
        if (adType != response.resolveAdType()) {
            adHandler.placementStates[placementId] =
                FailedResult(
                    "INVALID_LOAD_AD_PLACEMENT",
                    CauseException("Received placement type does not match the requested type: $adType"),
                    response
                )
            adHandler.loadAd(placementId, adType)
            return
        }
        // A null result means no bidder configuration could be resolved from the reply. That case
        // leads to the MISSING_ADVANCED_BIDDING_PLACEMENT branch.
        val requiredBidder = response.resolveMediationConfiguration(null, false)
        if (requiredBidder != null) {
            // The current time is stored with the ad as the moment it was retrieved.
            val retrievedAd = RetrievedAd(
                response,
                System.currentTimeMillis()
            )
            adHandler.placementStates[placementId] =
                RetrievedResult(
                    retrievedAd,
                    requiredBidder
                )
            adHandler.loadAd(placementId, adType)
        } else {
            adHandler.placementStates[placementId] =
                FailedResult(
                    "MISSING_ADVANCED_BIDDING_PLACEMENT",
                    CauseException(
                        "Missing advanced bidding parameters for (${response.bid_response.bidder.advanced_bidding})"
                    ),
                    response
                )
            adHandler.loadAd(placementId, adType)
        }
    }

    /**
     * A failed request stores UNKNOWN_LOAD_AD_ERROR with a null response, because no reply exists,
     * and wraps the original exception as the cause.
     */
    override fun onFailure(exception: Exception) {
        adHandler.placementStates[placementId] =
            FailedResult(
                "UNKNOWN_LOAD_AD_ERROR",
                CauseException("Error Loading Ad", exception),
                null
            )
        adHandler.loadAd(placementId, adType)
    }
}
