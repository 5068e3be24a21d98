/*
 * Handles a DSP click by sending a click request in the background. Only verified ads are handled,
 * the URL comes from the fullscreen ad or the click info, tracking parameters are attached, and
 * the result goes to the success or failure callback.
 */
package io.privonor.wave

import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.ioExecutor

internal class ClickHandler(
    val handler: AdClickHandler,
) : (DspClickInfo) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(clickInfo: DspClickInfo) {
        val ad: BaseAd = clickInfo.ad
        if (!ad.verified) return

        // A FullscreenAd's own click URL wins over clickthrough, and if both are null nothing is
        // sent.
        val clickUrl: String = (ad as? FullscreenAd)?.privonorClickUrl ?: clickInfo.clickthrough ?: return

        val request = ClickRequest(clickUrl, handler.dspTrackingParametersProvider.toTrackingParameters(ad))
        val apiRequest = ApiRequest(request, ClickApiCall(handler))
        // The callbacks are cast unchecked to (Any?) -> Unit to fit the task's parameter types.
        ioExecutor(
            ApiRequestTask(
                apiRequest,
                ClickSuccessCallback(handler, ad) as (Any?) -> Unit,
                ClickFailureCallback(ad, handler, clickUrl) as (Any?) -> Unit
            )
        )
    }
}

/** The click listener that SdkBootstrap registers on the click handler's DSP click events. */
internal typealias AdInteractionResultAction = ClickHandler
internal typealias ClickSuccessCallback = ClickSentCallback
internal typealias ClickFailureCallback = S2SClickFailureHandler
internal typealias ClickApiCall = ClickCallLambda
internal typealias ApiRequest = AsyncRequest
internal typealias ApiRequestTask = GrpcExecuteAction
