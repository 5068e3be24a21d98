/*
 * A TimerTask that on each run posts to the player's main handler, if one is set, to report
 * position and duration while the video plays. Any error is logged and the task cancelled.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.vast.VastPlayer
import java.util.TimerTask

class LayoutTimerTask(private val player: VastPlayer) : TimerTask() {
    override fun run() {
        player.mainHandler?.post {
            try {
                if (player.videoView.isPlaying) {
                    player.updateStatus(IntPair(player.videoView.currentPosition, player.getDuration()))
                }
            } catch (error: Exception) {
                Logger2.log("Layout timer error: $error", android.util.Log.ERROR)
                cancel()
            }
        }
    }
}
