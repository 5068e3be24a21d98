/*
 * Turns a confirmed single tap on the VAST video view into a click report with the VIDEO location,
 * or into nothing when no event listener is set, and always consumes the tap.
 */
package io.privonor.wave

import android.view.GestureDetector
import android.view.MotionEvent
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.vast.VastPlayer

internal class VastTapListener(private val player: VastPlayer) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        player.eventListener?.trackClick(TrackRequest.Extras.Click.Location.VIDEO)
        return true
    }
}
