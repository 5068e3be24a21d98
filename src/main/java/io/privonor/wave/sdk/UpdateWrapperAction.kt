/*
 * When invoked, assigns the wrapper name and version as one Pair to the wrapper info store's
 * wrapper property.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

internal class UpdateWrapperAction(
    private val waveContext: WaveContext,
    private val wrapper: String,
    private val version: String
) : Function0<Unit> {
    override fun invoke() {
        waveContext.wrapperInfoStore.value.wrapper = wrapper to version
    }
}
