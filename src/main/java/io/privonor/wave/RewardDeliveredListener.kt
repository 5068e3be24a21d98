/*
 * Sends a REWARD_DELIVERED tracking event through the owner, using the delivered ad's response.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

internal class RewardDeliveredListener(private val owner: TrackingEventSender) : (RetrievedAd) -> Unit {
    override fun invoke(ad: RetrievedAd) {
        TrackingEventSender.sendEvent(
            owner,
            "REWARD_DELIVERED",
            ad.response
        )
    }
}
