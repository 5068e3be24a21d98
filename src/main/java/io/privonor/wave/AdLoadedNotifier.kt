/*
 * Calls the listener's onAdLoaded each time it is invoked, so the notification can be passed
 * around as a plain function value.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener

internal class AdLoadedNotifier(
    private val listener: PrivonorAdsAdLoadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded()
    }
}
