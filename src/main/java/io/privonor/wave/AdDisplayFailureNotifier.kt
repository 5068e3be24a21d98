/*
 * A deferred action that wraps an AdShowException in PrivonorAdsAdDisplayFailureException. When
 * invoked, it hands the result to the owner's fullscreen listener, which is looked up at that
 * moment.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdDisplayFailureException

class AdDisplayFailureNotifier(
    private val owner: AdShowController,
    private val error: AdShowException
) : Function0<Unit> {

    override fun invoke() {
        owner.getFullscreenListener().onAdDisplayFailed(
            PrivonorAdsAdDisplayFailureException(
                error
            )
        )
    }
}
