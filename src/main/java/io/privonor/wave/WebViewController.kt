/*
 * Holds one ad WebView and the flags that describe its state. It has helpers that pause the view,
 * move it into a container and run JavaScript in it. It also reads the target from a redirect
 * string of the form "n;URL=target". Each helper does nothing when no WebView is set.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

class WebViewController(application: Application, val jsProvider: OmsdkScriptLoader) {

    val context : Context = application

    var webView: WebView? = null

    var isReady = false
    var isClosed = false
    var isLoading = false
    var isPaused = false
    var isLoaded = false
    var hasError = false

    var adState: WebViewAdState? = null

    fun pause() {
        webView?.onPause()
    }

    fun attachTo(parent: FrameLayout) {
        val child = webView ?: return
        // Existing layout params are kept; only a view without any gets match-parent in both
        // directions.
        val params = child.layoutParams ?: FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        child.layoutParams = params
        (child.parent as? ViewGroup)?.removeView(child)
        // The view is detached from its current parent first, because Android rejects adding a
        // view that already has a parent.
        parent.addView(child, params)
    }

    fun evaluateJavascript(string: String) {
        val child = webView ?: return
        if (string.isEmpty()) {
            return
        }
        // A script such as "foo()" is sent as "javascript:foo()"; one that already has the prefix
        // is sent unchanged.
        val url = if (string.startsWith("javascript:")) {
            string
        } else {
            "javascript:".plus(string)
        }
        child.loadUrl(url)
    }

    val lazyTemplate = lazy { MraidScriptLoader }

    var lastUrl = ""

    // Returns the trimmed value after "URL=", or null when no such part is present.
    fun parseRedirectUrl(separation: String): String? {
        if (separation.contains(";")) {
            // With a semicolon, the first part containing "URL=" in any case is used, so
            // "5;url=next.html" gives "next.html".
            val entry = separation.split(";").firstOrNull { it.contains("URL=", true) } ?: ""
            return if (entry.isNotEmpty()) {
                entry.replace("URL=", "", true).trim()
            } else {
                null
            }
        }
        // Without a semicolon the whole string is checked the same way, so "URL= page " gives
        // "page".
        return if (separation.contains("URL=", true)) {
            separation.replace("URL=", "", true).trim()
        } else {
            null
        }
    }
}

/** MRAID and the views call the controller by this name too. */
typealias NetworkClient = WebViewController
