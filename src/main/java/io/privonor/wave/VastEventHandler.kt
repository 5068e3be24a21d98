/*
 * Sends a VAST tracking event to the native-video tracker registered for the event's ad.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd

internal class VastEventHandler(
    private val vastEvent: ActivityEvent,
    private val eventRegistry: FullscreenAdResolver,
    private val trackingUrl: String
) : () -> Unit {

    override fun invoke() {
        Log.debug("OMPrivonor#handleVastEvent: ${vastEvent.adId}")
        // If no tracker exists for this ad id, nothing is tracked.
        eventRegistry.trackers.value[createOmAdKey(vastEvent.adId, OmAdType.NativeVideo)]?.run {
            // The cast throws unless vastEvent is a FullscreenAd.Vast, and a missing duration is
            // sent as 0.
            trackEvents(
                EventData(
                    trackingUrl,
                    ((vastEvent as FullscreenAd.Vast).vastModel.mediaFile?.duration ?: 0).toFloat(),
                    1f
                )
            )
        }
    }
}
