/*
 * Defers a callback with a fixed VastModel and calls it with that model each time the action runs.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel

internal class VastModelCallback(
    callback: (VastModel) -> Unit,
    vastModel: VastModel,
) : () -> Unit {
    private val callback = callback

    private val vastModel = vastModel

    override fun invoke() {
        this.callback.invoke(this.vastModel)
    }
}
