package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterManifest

/**
 * Sends a CLICKTRACKING event only when the own adapter does not serve the ad (its views report
 * the click themselves).
 */
class ClickTrackingCallback(private val tracker: TrackingEventSender) : Function1<RetrievedAd, Unit> {
    override fun invoke(retrievedAd: RetrievedAd) {
        if (AdUtils.getManifest(retrievedAd.response) != AdapterManifest.PRIVONOR) {
            TrackingEventSender.sendEvent(tracker, "CLICKTRACKING", retrievedAd.response)
        }
    }
}
