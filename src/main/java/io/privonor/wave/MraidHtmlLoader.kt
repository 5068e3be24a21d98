/*
 * Loads the stored HTML into the ad view's WebView as UTF-8 text/html, under a fixed base URL that
 * ends with path; nothing happens if there is no WebView.
 */
package io.privonor.wave

class MraidHtmlLoader(
    val adView: NetworkClient,
    val path: String,
    val html: String
) : () -> Unit {
    override fun invoke() {
        adView.webView?.loadDataWithBaseURL("https://mraid.sdk.example/$path", html, "text/html", "UTF-8", null)
    }
}
