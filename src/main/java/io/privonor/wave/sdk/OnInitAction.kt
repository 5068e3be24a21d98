/*
 * Waits until the global context's lifecycle reports initialization, then passes that context to
 * the callback.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class OnInitAction(
    private val callback: (WaveContext) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val context = WaveContext.instance
        context.lifecycle.waitForInitialization {
            callback.invoke(context)
        }
    }
}
