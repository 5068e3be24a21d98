package io.privonor.wave

import android.app.Activity
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.threading.cpuExecutor

internal class WebViewCreator(
    private val activity: Activity,
    private val adState: AdViewState,
    private val markup: String?,
    private val response: RequestAdResponse,
    private val callback: BannerAdCallback?,
) : () -> Unit {
    override fun invoke() {
        // MRAID is always enabled for web views created here.
        val webView =
            WebViewFactory.create(activity, AdWebViewClient(adState, markup), enableMraid = true)
        // The attach listener is added before handler registration is even submitted, so it is
        // present when that queued work runs.
        webView.addOnAttachStateChangeListener(
            BannerAttachStateListener(
                webView, adState, markup
            )
        )
        cpuExecutor(
            RegisterAdHandlersAction(
                response, markup, webView, activity, callback, adState
            )
        )
    }
}
