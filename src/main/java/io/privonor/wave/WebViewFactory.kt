/*
 * Builds a WebView for ad content with JavaScript and database storage on, scrolling behaviour and
 * scrollbars off, the caller's WebViewClient, and a new AdWebChromeClient for each web view.
 */
package io.privonor.wave

import android.content.Context
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

internal object WebViewFactory {
    fun create(
        context: Context,
        client: WebViewClient,
        transparentBackground: Boolean,
    ): WebView {
        val chromeClient = AdWebChromeClient()
        return WebView(context).apply {
            settings.apply {
                javaScriptEnabled = true
                databaseEnabled = true
                // Lets media in the page start playing without a user tap.
                mediaPlaybackRequiresUserGesture = false
                // Uses cached resources even when they have expired, and goes to the network only
                // when nothing is cached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = client
            webChromeClient = chromeClient
            // Otherwise the WebView keeps its default background.
            if (transparentBackground) {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}

/** The web views' chrome client: it keeps their console messages out of the log. */
internal typealias AdWebChromeClient = SilentChromeClient
