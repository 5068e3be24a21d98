package io.privonor.wave

import android.webkit.WebView

/**
 * Deferred task: nothing happens until invoke starts the HTML session.
 */
internal class WebViewLoader(
    private val host: MraidViewHandler,
    private val request: BaseFullscreenAd,
    private val webView: WebView,
) : () -> Unit {

    override fun invoke() {
        // Passes this web view and the ad's payload identifier together into one new session.
        host.omPrivonor.createHtmlSession(
            webView,
            request.payloadIdentifier,
        )
    }
}
