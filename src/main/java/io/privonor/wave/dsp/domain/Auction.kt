package io.privonor.wave.dsp.domain

/**
 * The auction a bid came from, as read from the ad response.
 */
data class Auction(
    val id: String,
    val bidId: String,
    val impId: String,
    val exchangeName: String? = null,
)
