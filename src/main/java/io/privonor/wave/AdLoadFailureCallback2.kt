/*
 * Reports a stored error to an ad load listener, wrapped in AdLoadWrappedException, each time it
 * is invoked.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener

class AdLoadFailureCallback2(private val listener: PrivonorAdsAdLoadListener, private val error: Throwable): () -> Unit {
    override fun invoke() {
        listener.onAdLoadFailed(AdLoadWrappedException(error))
    }

}
