/*
 * Callback that ignores the string it receives and resets the UI through the activity's state
 * controller.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

class AdViewActivityCallback(private val activity: WaveAdViewActivity) :
    (String?) -> Unit {
    override fun invoke(value: String?) {
        val controller = activity.stateController
        controller.resetUi()
    }
}
