/*
 * Builds a banner's transparent web view and hands rendering to the CPU executor. The web view's
 * listener and its attach-state listener share the session state and markup. RenderTask then gets
 * the response, markup, view, activity and callback to render and report.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.threading.cpuExecutor

/** The banner's load task: the PrivonorBannerAdapter schedules it under this name. */
internal typealias BannerLoadTask = WebViewCreator

internal class WebViewCreator(
    private val activity: Activity,
    private val adState: AdSessionState,
    private val markup: String,
    private val response: RequestAdResponse,
    private val callback: BannerAdCallback,
) : () -> Unit {
    override fun invoke() {
        // Banner web views get a transparent background.
        val webView =
            WebViewFactory.create(activity, WebViewListener(adState, markup), true)
        webView.addOnAttachStateChangeListener(
            AttachListener(
                webView, adState, markup
            )
        )
        // Rendering is queued, so invoke returns without waiting for it.
        cpuExecutor(
            RenderTask(
                response, markup, webView, activity, callback, adState
            )
        )
    }
}
