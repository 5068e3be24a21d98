/*
 * When invoked, posts the initialization-completed callback for the given listener to the UI
 * executor.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.threading.uiExecutor

internal class InitializationCallbackPoster(private val listener: PrivonorInitializationListener) : () -> Unit {
    override fun invoke() {
        uiExecutor(InitializationCompletedCallback2(listener))
    }
}
