/*
 * Each call reports a display failure to the listener, always passing the same shared
 * NotAvailableException instance.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener

class RewardedDisplayFailedCallback(
    private val listener: PrivonorAdsRewardedAdListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdDisplayFailed(NotAvailableException.INSTANCE)
    }
}
