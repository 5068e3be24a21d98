/*
 * Deferred action that reports a banner load timeout to the listener as a failed load with the
 * Timeout exception.
 */
package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdLoadFailureException

class LoadTimeoutAction(val listener: BannerAdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdLoadFailed(AdapterAdLoadFailureException.Timeout)
    }
}
