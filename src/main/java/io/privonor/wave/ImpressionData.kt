/*
 * Holds one impression's details: time defaults to the moment the instance is created, and every
 * other field defaults to null.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType

data class ImpressionData(
    val time: Long = TimeUtils.currentTimeMillis(),
    val cpi: String? = null,
    val cpm: String? = null,
    val auctionId: String? = null,
    val dsp: String? = null,
    val placementId: String? = null,
    val placementType: PlacementType? = null,
    val creativeId: String? = null,
)
