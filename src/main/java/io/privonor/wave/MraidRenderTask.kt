package io.privonor.wave

/**
 * Shows the HTML already loaded into [engine]'s web view (an MRAID ad or an HTML end card): [handler]
 * gets the page events, the page is reloaded when [reload] says so, then [onReady] and [onShown] run.
 */
internal class MraidRenderTask(
    private val engine: NetworkClient,
    private val handler: MraidViewHandler,
    private val reload: Boolean,
    private val onShown: () -> Unit,
    private val onReady: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        engine.adState = handler
        engine.webView?.webViewClient = PrivonorWebViewClient(handler, engine)
        if (reload) engine.webView?.reload()
        onReady()
        onShown()
    }
}
