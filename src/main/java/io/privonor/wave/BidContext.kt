/*
 * Carries one bid's fixed data (placement, bidder, auction, campaign, experiment, test user and
 * flags) as read-only properties, and lets the same class serve as an activity event and a
 * clickable ad through type aliases.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser

abstract class BidContext(
    val id: String,
    val type: AdType,
    val placementId: String,
    val bidderName: String,
    val auction: Auction,
    val experiment: Experiment,
    val priority: Int?,
    val filters: List<*>?,
    val campaign: Campaign,
    val testUser: TestUser,
    val extras: Map<*, *>?,
    val verified: Boolean,
    val sessionId: String?,
    val creativeId: String?,
    val payloadIdentifier: String,
    val muted: Boolean
) {
    /** The ad's id, as the event listeners name it. */
    val adId: String get() = id

    /**
     * Builds a four-entry map; placement.type uses the enum constant's name, so renaming an AdType
     * constant changes the tracked value.
     */
    fun trackingParams(): Map<String, String?> {
        return mapOf(
            "placement.id" to placementId,
            "placement.type" to type.name,
            "res.auctionId" to auction.id,
            "bidder.name" to bidderName
        )
    }
}

/** Ad events carry the ad itself. */
typealias ActivityEvent = BidContext

/** The ad the click handler reads. */
typealias BaseAd = BidContext
