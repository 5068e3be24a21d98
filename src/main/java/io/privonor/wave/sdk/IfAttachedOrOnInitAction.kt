/*
 * Hands the stored context straight to the callback, with no wait for initialization.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class IfAttachedOrOnInitAction(
    private val callback: (WaveContext) -> Unit,
    private val registry: WaveContext
) : () -> Unit {

    override fun invoke() {
        callback.invoke(registry)
    }
}
