/*
 * Deferred action that tells the stored initialization listener that initialization has completed,
 * each time it is invoked.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsInitializationListener

internal class InitializationCompletedCallback(
    private val listener: PrivonorAdsInitializationListener
) : () -> Unit {

    override fun invoke() =
        listener.onInitializationCompleted()
}
