/*
 * Tells the stored listener that the ad load failed, passing AdLoadError.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener

class AdLoadFailedAction(val listener: PrivonorAdsAdLoadListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoadFailed(AdLoadError)
    }
}
