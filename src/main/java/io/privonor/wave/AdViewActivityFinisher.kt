/*
 * Finishes the wrapped ad activity on every call, whatever Boolean is passed in.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

internal class AdViewActivityFinisher(
    private val activity: WaveAdViewActivity
) : (Boolean) -> Unit {

    override fun invoke(shouldFinish: Boolean) {
        activity.finish()
    }
}
