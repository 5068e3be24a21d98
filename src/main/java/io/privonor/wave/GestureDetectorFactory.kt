/*
 * Creates a new GestureDetector on each call, passing the VastPlayer's trackingTask as the gesture
 * listener.
 */
package io.privonor.wave

import android.content.Context
import android.view.GestureDetector
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.vast.VastPlayer

class GestureDetectorFactory(
    private val context: Context,
    private val player: VastPlayer
) : Function0<GestureDetector> {

    override fun invoke(): GestureDetector {
        val gesture = GestureDetector(
            context, player.trackingTask
        )
        return gesture
    }
}
