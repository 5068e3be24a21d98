/*
 * Callback that sends a COMPLETE tracking event carrying the retrieved ad's response.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

internal class AdCompleteListener(private val eventTracker: TrackingEventSender) : (RetrievedAd) -> Unit {
    override fun invoke(ad: RetrievedAd) {
        eventTracker.sendEvent("COMPLETE", ad.response)
    }
}
