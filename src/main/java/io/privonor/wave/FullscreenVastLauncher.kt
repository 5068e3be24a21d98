/*
 * Queues a NativeVideoResumer on the UI executor only for muted VAST bid contexts; others are
 * ignored.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd.Vast
import io.privonor.wave.threading.uiExecutor

internal class FullscreenVastLauncher(val host: FullscreenAdResolver) : (BidContext) -> Unit {

    override fun invoke(ad: BidContext) {
        if (ad.muted && ad is Vast) {
            uiExecutor(NativeVideoResumer(host, ad))
        }
    }
}
