/*
 * Function object that, when invoked, forwards to the listener's onAdLoaded.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener

class AdLoadedInvoker(
    val listener: PrivonorAdsAdLoadListener
) : () -> Unit {

    override fun invoke() {
        listener.onAdLoaded()
    }
}
