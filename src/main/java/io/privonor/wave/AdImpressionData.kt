/*
 * Pairs an impression's tracking parameters with its revenue, which may be null.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters

data class AdImpressionData(
        val trackingParameters: TrackingParameters,
        val revenue: Double?
)
