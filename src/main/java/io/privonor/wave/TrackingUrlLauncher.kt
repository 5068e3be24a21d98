/*
 * For a fullscreen ad, queues one HTTP request per companion entry that is a string and a valid
 * URL. Other entries and other ad types are skipped.
 */
package io.privonor.wave

import android.webkit.URLUtil

internal class TrackingUrlLauncher(private val tracker: DspAdContext) : (BidContext) -> Unit {

    override fun invoke(ad: BidContext) {
        val fullscreenAd = ad as? BaseFullscreenAd
        fullscreenAd?.companions?.let { companions ->
            for (url in companions) {
                if (url is String && URLUtil.isValidUrl(url)) {
                    tracker.httpCall.enqueueRequest(url = url)
                }
            }
        }
    }
}
