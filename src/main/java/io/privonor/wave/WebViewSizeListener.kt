/*
 * One-shot pre-draw hook that copies a WebView's laid-out width and height into two shared int
 * refs and the given DisplayMetrics, then passes the view and metrics to onSized.
 */
package io.privonor.wave

import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.webkit.WebView
import kotlin.jvm.internal.Ref

internal class WebViewSizeListener(
    private val view: WebView,
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef,
    private val metrics: DisplayMetrics,
    private val onSized: (WebView, DisplayMetrics) -> Unit,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The listener removes itself first, so later draws don't repeat the capture or the
        // callback.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        widthRef.element = view.width
        heightRef.element = view.height
        with(metrics) {
            widthPixels = widthRef.element
            heightPixels = heightRef.element
        }
        onSized(view, metrics)
        // Returning true lets the current draw go ahead.
        return true
    }
}
