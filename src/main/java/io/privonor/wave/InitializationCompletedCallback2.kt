/*
 * Callback that only tells the initialization listener that initialization has completed.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorInitializationListener

internal class InitializationCompletedCallback2(private val listener: PrivonorInitializationListener) :
    () -> Unit {
    override fun invoke() {
        listener.onInitializationCompleted()
    }
}
