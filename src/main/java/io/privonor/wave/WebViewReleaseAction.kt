/*
 * Tears down the controller's WebView: resets its four flags, removes the view from any parent,
 * removes its child views, destroys it, and then clears adState and the webView reference.
 */
package io.privonor.wave

import android.view.ViewGroup

class WebViewReleaseAction(
    private val state: WebViewController
) : () -> Unit {
    override fun invoke() {
        with(state) {
            isClosed = false
            isReady = false
            isPaused = false
            isLoading = false
            webView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                view.removeAllViews()
                view.destroy()
            }
            adState = null
            webView = null
        }
    }
}
