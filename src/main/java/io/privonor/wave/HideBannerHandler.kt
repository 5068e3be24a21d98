/*
 * Sends a HIDE_BANNER tracking event through the owner, carrying the response of the given ad.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

internal class HideBannerHandler(
    private val owner: TrackingEventSender,
) : (RetrievedAd) -> Unit {

    public override fun invoke(ad: RetrievedAd) {
        TrackingEventSender.sendEvent(owner, "HIDE_BANNER", ad.response)
    }
}
