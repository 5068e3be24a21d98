/*
 * Deferred action that reports a load failure to the listener. Each time it runs, it wraps the
 * stored ProcessingException in a PrivonorAdsAdLoadFailureException.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener

internal class AdLoadFailureCallback(
    private val listener: PrivonorAdsAdLoadListener,
    private val exception: ProcessingException
) : () -> Unit {

    override fun invoke() =
        listener.onAdLoadFailed(PrivonorAdsAdLoadFailureException(exception))
}
