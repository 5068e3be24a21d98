/*
 * Callback that closes the wrapped ad activity when invoked; its Boolean argument is ignored.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

internal class ActivityFinisher(private val activity: WaveAdViewActivity) : Function1<Boolean?, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") dontSendEvent: Boolean?) {
        activity.finish()
    }
}
