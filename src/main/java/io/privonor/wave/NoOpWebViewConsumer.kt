/*
 * WebView consumer that ignores the WebView it receives.
 */
package io.privonor.wave

import android.webkit.WebView

internal object NoOpWebViewConsumer : Function1<WebView, Unit> {
    override fun invoke(webView: WebView) {}
}
