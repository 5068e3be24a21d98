/*
 * Builds a consent screen launcher from the consent manager, activity, listener and layer-two
 * flag, and hands it to the UI thread executor.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.ConsentScreenLauncher
import io.privonor.wave.WaveContext
import io.privonor.wave.threading.uiExecutor

class OpenConsentScreenAction(
    private val context: WaveContext,
    private val activity: Activity,
    private val listener: PrivonorCMPListener?,
    private val showLayerTwo: Boolean
) : () -> Unit {

    override fun invoke() {
        // A new launcher is built on each invocation.
        val screenLauncher = ConsentScreenLauncher(context.consentManager.value, activity, listener, showLayerTwo)
        uiExecutor(screenLauncher)
    }
}
