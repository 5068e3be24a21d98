package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.uiExecutor

/**
 * A click on an OM-tracked VAST ad is reported to its native-video tracker as a user interaction.
 */
internal class OmSessionClickAction(private val manager: OmSessionManager) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val ad = event as ActivityEvent
        if (ad.muted && ad is FullscreenAd.Vast) {
            uiExecutor {
                manager.trackers.value[createOmAdKey(ad.adId, OmAdType.NativeVideo)]
                    ?.trackEvents(EventData("CLICKTRACKING", null, null))
            }
        }
    }
}
