package io.privonor.wave

import android.net.Uri
import android.webkit.RenderProcessGoneDetail

/**
 * Receives the page events of a WebViewController's web view (MraidViewHandler on the ad screen).
 */
interface WebViewEventHandler {
    fun onPageFinished()

    fun onRenderProcessGone(detail: RenderProcessGoneDetail?)

    /** A URL the page navigates to (mraid: commands and clicks). */
    fun handleUri(uri: Uri?)
}

typealias WebViewAdState = WebViewEventHandler
typealias WebViewEventListener = WebViewEventHandler
typealias PageFinishListener = WebViewEventHandler
typealias AdWebClient = WebViewEventHandler
