/*
 * Exposes a JavascriptClickBridge over the host's view model to page scripts under the name
 * Privonor.
 */
package io.privonor.wave

import android.webkit.WebView

class WebViewBridgeInstaller(val host: VastUIView) : (@JvmSuppressWildcards WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.addJavascriptInterface(JavascriptClickBridge(host.viewModel), "Privonor")
    }
}
