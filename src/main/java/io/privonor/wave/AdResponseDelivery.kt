package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

/**
 * Hands an MRAID response, whose markup is loading into the web view, back to the loader, which
 * builds and registers the ad.
 */
internal class AdResponseDelivery(
    private val callback: FullscreenAdRegistrar,
    private val response: RequestAdResponse,
    private val placementId: String
) : () -> Unit {
    override fun invoke() {
        callback.onResponse(placementId, response)
    }
}
