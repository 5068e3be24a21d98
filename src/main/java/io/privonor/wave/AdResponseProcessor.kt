/*
 * Handles a bid response. It starts loading the bid's markup into the loader's web view controller
 * unless that controller is already loaded or loading. It then schedules AdResponseDelivery on the
 * CPU executor, so the callback gets the response whether or not loading began. Loading runs in
 * two stages: web view setup on the UI thread, then HtmlLoadTask on the IO executor.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.ioExecutor
import io.privonor.wave.threading.uiExecutor

internal class AdResponseProcessor(
    val response: RequestAdResponse,
    val loader: AdLoader,
    val placementId: String,
    val callback: FullscreenAdRegistrar
) : () -> Unit {
    override fun invoke() {
        val webViewController =
            loader.webViewController
        val adm =
            response
                .bid_response
                .adm
        val creativeId =
            response
                .getCreativeId()
        // Despite its name, this holds the isOmEnabled() result that HtmlLoadTask receives.
        val vastCreativeType =
            response
                .isOmEnabled()
        // only start loading when the controller is neither loaded nor loading
        if (!webViewController.isLoaded && !webViewController.isLoading) {
            // The earlier flags are cleared before isLoading is set, so a new load never starts
            // with a stale ready or error state.
            webViewController.isLoaded = false
            webViewController.isReady = false
            webViewController.hasError = false
            webViewController.isLoading = true
            // The web view is created (once) on the UI thread; the markup load follows.
            uiExecutor(
                WebViewClientSetup(webViewController, null, false, {
                    // The markup load is queued only from WebViewClientSetup's completion
                    // callback, which keeps it behind setup.
                    ioExecutor(
                        HtmlLoadTask(
                            adm,
                            webViewController,
                            vastCreativeType,
                            creativeId
                        )
                    )
                }, {})
            )
        }
        // Delivery is not gated by the check above, so it also runs when loading was skipped.
        cpuExecutor(
            AdResponseDelivery(
                callback,
                response,
                placementId
            )
        )
    }
}
