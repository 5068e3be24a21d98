/*
 * WebView client for an ad page. A finished page load schedules AdRemoveAction on cpuExecutor.
 * Every navigation request, through either overload, schedules ClickTrackingAction with the URL
 * and then returns true, so the WebView never loads that URL itself.
 */
package io.privonor.wave

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.privonor.wave.threading.cpuExecutor

class WebViewListener(
    private val webCallbacks: AdSessionState,
    private val adId: String
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        cpuExecutor(AdRemoveAction(webCallbacks, adId))
    }

    /**
     * A null request or null URL is passed on as an empty string rather than skipped.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = request?.url?.toString().orEmpty().also {
                cpuExecutor(ClickTrackingAction(webCallbacks, adId, it))
    }.let { true }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        return url.orEmpty().also {
            cpuExecutor(ClickTrackingAction(webCallbacks, adId, it))
        }.let { true }
    }
}
