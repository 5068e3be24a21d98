/*
 * Holds one install's attribution: user and install ids, user type, campaign, channel, network,
 * creation time and source details, plus an optional recruiter.
 */
package io.belriza

import java.util.Date
import java.util.UUID

/**
 * What the attribution server found for this install.
 */
class AttributionResponse(
    val userId: UUID,
    val installId: UUID,
    val userType: String,
    val campaign: Campaign,
    val type: String,
    val channel: Channel,
    val network: Network,
    val createdAt: Date,
    val redownload: Boolean,
    val sourceId: String?,
    val sourceBundleId: String?,
    val sourcePlacement: String?,
    val adsetId: String?,
    val recruiter: Recruiter?
) {
    class Campaign(val id: Int, val name: String, val type: String, val isOrganic: Boolean)

    class Channel(val id: Int, val name: String, val isIncent: Boolean)

    class Network(val id: Int, val name: String)

    class Recruiter(val advertiserId: String, val userId: String, val packageId: String, val platform: String)

    /**
     * Prints only the names of campaign, channel and network, and leaves out the source, adset and
     * recruiter fields.
     */
    override fun toString(): String {
        return "AttributionResponse(userId=$userId, installId=$installId, userType=$userType, " +
            "campaign=${campaign.name}, type=$type, channel=${channel.name}, network=${network.name}, " +
            "createdAt=$createdAt, redownload=$redownload)"
    }
}
