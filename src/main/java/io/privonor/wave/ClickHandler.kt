package io.privonor.wave

import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest
import io.privonor.wave.threading.ioExecutor

internal class ClickHandler(
    val handler: AdClickHandler,
) : (DspClickInfo) -> Unit {

    override fun invoke(clickInfo: DspClickInfo) {
        val ad: BaseAd = clickInfo.ad
        // Clicks on unverified ads are dropped without any request.
        if (!ad.verified) return

        // The ad's own click URL is used before the DSP clickthrough. If both are null, nothing is
        // sent.
        val clickUrl: String = ad.clickUrl ?: clickInfo.clickthrough ?: return

        val request = ClickRequest(clickUrl, handler.dspTrackingParametersProvider.buildTrackingParameters(ad))
        val apiRequest = ApiRequest(request, ClickApiCall(handler))
        ioExecutor(
            ApiRequestTask(
                apiRequest,
                ClickSuccessCallback(handler, ad),
                ClickFailureCallback(ad, handler, clickUrl)
            )
        )
    }
}
