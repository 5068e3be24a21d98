/*
 * When invoked, reports a PrivonorException naming the ad type expected for the retrieved ad.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.sdk.PrivonorAdShowListener

internal class InvalidAdTypeCallback(
    private val listener: PrivonorAdShowListener?,
    private val ad: RetrievedAd
) : () -> Unit {

    override fun invoke() {
        // With no listener, nothing happens.
        listener?.onError(
            PrivonorException(
                "Invalid ad type requested for the placement. Expected: ${adTypeOf(ad.response)}"
            )
        )
    }
}
