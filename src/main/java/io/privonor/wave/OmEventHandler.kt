/*
 * Routes custom DSP ad events to OmSessionManager work scheduled through uiExecutor, returning
 * early unless data.ad.muted is true. A SHOW label dispatches a fullscreen event; any other label
 * goes to the VAST handler for VAST ads, and SKIP, CLOSE or COMPLETE then also schedules a finish
 * task, after the VAST handler.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.uiExecutor

internal class OmEventHandler(private val presenter: OmSessionManager): (DspCustomEventData) -> Unit {
    override fun invoke(data: DspCustomEventData) {
        if (!data.ad.muted) {
            return
        }
        Logger2.log("OMPrivonor#handleCustomEventForOm: event: ${data.label}")
        if (data.label == "SHOW") {
            uiExecutor(FullscreenEventDispatcher(presenter, data))
        } else {
            val ad = data.ad
            val eventType = data.label
            if (ad is FullscreenAd.Vast) {
                uiExecutor(VastEventHandler(ad, presenter, eventType))
            }
            if (data.label in listOf("SKIP", "CLOSE", "COMPLETE")) {
                val adId = data.ad.adId
                val adFormat = OmSessionManager.resolveOmAdType(data)
                uiExecutor(HandleFinishEventTask(adFormat, presenter, adId))
            }
        }
    }
}
