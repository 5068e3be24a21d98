/*
 * Callback that records three rectangles in the view model's rects and then pushes them to the
 * MRAID JavaScript bridge. The root rectangle takes the ad container's on-screen position and
 * size. The default and current rectangles both take the web view's position and size.
 */
package io.privonor.wave

import android.util.DisplayMetrics
import io.privonor.wave.ViewRects.Companion.formatSize
import android.view.View
import android.webkit.WebView

/**
 * Measures the root view and the web view and passes the screen size and
 * positions to the MRAID bridge.
 */
class MraidScreenMetricsUpdater(
    val context: MraidUIView,
    val webView: WebView
) : (View, DisplayMetrics) -> Unit {

    override fun invoke(view: View, metrics: DisplayMetrics) {
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
        val rootLocation = IntArray(2)
        context.binding.adView.getLocationOnScreen(rootLocation)
        val viewRects = context.viewModel.rects.value
        viewRects.updateRect(
            "root_view",
            rootLocation[0],
            rootLocation[1],
            context.binding.adView.width,
            context.binding.adView.height
        )

        val webViewLocation = IntArray(2)
        webView.getLocationOnScreen(webViewLocation)
        val rects = context.viewModel.rects.value
        rects.updateRect(
            "default_view",
            webViewLocation[0],
            webViewLocation[1],
            webView.width,
            webView.height
        )
        rects.updateRect(
            "current_view",
            webViewLocation[0],
            webViewLocation[1],
            webView.width,
            webView.height
        )

        val mraidEngine = context.mraidEngine
        val currentRects = context.viewModel.rects.value
        // Sent only after all three updateRect calls, so the bridge gets the new values; max size
        // is given the root view rectangle.
        mraidEngine.evaluateJavascript(
            "privonorBridge.setScreenSize(${formatSize(currentRects.screenRectDips)});" +
                    "privonorBridge.setMaxSize(${formatSize(currentRects.rootViewRectDips)});" +
                    "privonorBridge.setCurrentPosition(${formatSize(currentRects.currentAdRectDips)});" +
                    "privonorBridge.setDefaultPosition(${formatSize(currentRects.defaultAdRectDips)});"
        )

        // The size change notification carries the current position rectangle and is sent after
        // the positions are set.
        mraidEngine.evaluateJavascript(
            "privonorBridge.notifySizeChangeEvent(${formatSize(currentRects.currentAdRectDips)});"
        )
    }
}
