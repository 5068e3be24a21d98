/*
 * Copies each impression's user, placement, ad unit, network and revenue fields into the
 * Programmatic SDK's own impression type and hands it to that SDK's static listener.
 */
package io.privonor.wave

import io.privonor.programmatic.sdk.PrivonorProgrammatic
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorImpressionDataListener

/**
 * Forwards Wave SDK impressions to the Privonor Programmatic SDK listener, if one is set.
 */
class ImpressionDataForwarder : PrivonorImpressionDataListener {
    override fun onImpression(impression: PrivonorAdImpression) {
        // With _listener null, the copied impression is never constructed and the impression is
        // dropped.
        PrivonorProgrammatic._listener?.onImpression(
            io.privonor.programmatic.sdk.PrivonorAdImpression(
                userId = impression.userId,
                placementId = impression.placementId,
                adUnit = impression.adUnit,
                adNetwork = impression.adNetwork,
                revenue = impression.revenue
            )
        )
    }
}
