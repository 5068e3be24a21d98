/*
 * When the banner WebView is attached to a window while visible, hands a DspBannerLoader built
 * from the session state and impression URL to cpuExecutor; detaching does nothing.
 */
package io.privonor.wave

import android.view.View
import android.webkit.WebView
import io.privonor.wave.threading.cpuExecutor

class AttachListener(
	val webView: WebView,
	val bannerTracker: AdSessionState,
	val impressionUrl: String
) :
	View.OnAttachStateChangeListener {
	override fun onViewAttachedToWindow(v: View) {
		Log.debug("Banner view was attached")
		if (webView.visibility == View.VISIBLE) {
			cpuExecutor(
				DspBannerLoader(
					bannerTracker,
					impressionUrl
				)
			)
		}
	}

	override fun onViewDetachedFromWindow(v: View) {
	}
}
