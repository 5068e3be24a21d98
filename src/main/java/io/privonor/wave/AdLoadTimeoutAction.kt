/*
 * When run, reports a load failure to the given preload listener, using the Timeout exception.
 */
package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdLoadFailureException

internal class AdLoadTimeoutAction(
    private val listener: PreloadAdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoadFailed(AdapterAdLoadFailureException.Timeout)
    }
}
