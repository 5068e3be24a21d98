/*
 * Sends a START tracking event with the retrieved ad's response each time it is invoked.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

internal class AdStartListener(
    private val sender: TrackingEventSender
) : (RetrievedAd) -> Unit {
    override fun invoke(response: RetrievedAd) {
        sender.sendEvent("START", response.response)
    }
}
