/*
 * Puts the ad client state on a WebViewController and makes sure it has a WebView. If none exists,
 * one is created with a new AdWebViewClient; otherwise the client is replaced only for a non-null
 * state. handleNewWebView then runs in both cases.
 */
package io.privonor.wave

import android.webkit.WebView

internal class WebViewClientSetup(
    private val webViewState: WebViewController,
    private val adState: AdWebClient?,
    private val isCacheEnabled: Boolean,
    private val handleNewWebView: () -> Unit,
    private val onCreateWebView: (WebView) -> Unit
) : () -> Unit {
    override fun invoke() {
        webViewState.adState = adState
        if (webViewState.webView == null) {
            val newWebView = WebViewFactory.create(
                context = webViewState.context,
                client = AdWebViewClient(adState, webViewState),
                transparentBackground = isCacheEnabled
            )
            // onCreateWebView sees the new view before it is stored on the controller.
            onCreateWebView(newWebView)
            webViewState.webView = newWebView
        } else {
            adState?.let {
                webViewState.adState = it
                webViewState.webView?.webViewClient = AdWebViewClient(it, webViewState)
            }
        }
        handleNewWebView()
    }
}
