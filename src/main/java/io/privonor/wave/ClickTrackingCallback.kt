package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

/**
 * Sends a CLICKTRACKING event only when the ad's response is trackable.
 */
class ClickTrackingCallback(private val tracker: TrackingEventSender) : Function1<RetrievedAd, Unit> {
    override fun invoke(retrievedAd: RetrievedAd) {
        if (AdUtils.isTrackable(retrievedAd.response)) {
            TrackingEventSender.sendEvent(tracker, "CLICKTRACKING", retrievedAd.response)
        }
    }
}
