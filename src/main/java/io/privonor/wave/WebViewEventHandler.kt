package io.privonor.wave

import android.webkit.RenderProcessGoneDetail

/**
 * Receives the page events of a WebViewController's web view (MraidViewHandler on the ad screen).
 */
interface WebViewEventHandler {
    fun onPageFinished()

    fun onRenderProcessGone(detail: RenderProcessGoneDetail?)
}

typealias WebViewAdState = WebViewEventHandler
typealias WebViewEventListener = WebViewEventHandler
typealias PageFinishListener = WebViewEventHandler
