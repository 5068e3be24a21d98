/*
 * Turns the answer to one placement's ad request into that placement's next state on the banner
 * manager. A response whose load configuration is a banner becomes a BannerAdHolder, stamped with
 * the time it arrived. Any other response, and any failed request, becomes a RequestAdErrorEvent.
 * Every outcome keeps the session's activity and refresh flag.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.mediation.MediationAdLoadConfiguration

/**
 * Answer to a banner's ad request: a banner response goes on to its adapter, anything else is a
 * failed load of the placement.
 */
internal class BannerRequestListener(
    private val manager: BannerAdManager2,
    private val placementId: String,
    private val state: ActivityAdSession
) : AdRequestCallback {
    override fun onResponse(response: RequestAdResponse) {
        // A placement without a stored config passes a null banner size.
        val config = buildLoadConfiguration(response, manager.configs[placementId]?.bannerSize, true)
            as? MediationAdLoadConfiguration.Banner
        val next = if (config != null) {
            BannerAdHolder(state.activity, RetrievedAd(response, System.currentTimeMillis()), config, state.refreshing)
        } else {
            RequestAdErrorEvent(
                state.activity, "INVALID_LOAD_AD_PLACEMENT",
                WaveException("Received placement is not a banner"), state.refreshing, response,
            )
        }
        with(manager) { placementId.changeState(next) }
    }

    /**
     * No response exists here, so the error event carries null instead.
     */
    override fun onFailure(exception: Exception) {
        with(manager) {
            placementId.changeState(
                RequestAdErrorEvent(
                    state.activity, "UNKNOWN_LOAD_AD_ERROR",
                    WaveException("Error Loading Ad", exception), state.refreshing, null,
                )
            )
        }
    }
}
