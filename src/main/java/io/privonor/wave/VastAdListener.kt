/*
 * For muted VAST fullscreen ad events, schedules VastAdAction on the UI executor; all other events
 * are ignored.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.uiExecutor

internal class VastAdListener(private val owner: FullscreenAdResolver) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val ad = (event as ActivityEvent)
        if (ad.muted && ad is FullscreenAd.Vast) {
            uiExecutor(VastAdAction(owner, ad))
        }
    }
}
