package io.privonor.wave

/** Shows the seconds of video left in the countdown text. */
internal class SkipTimerLambda(private val view: VastUIView) : (Long) -> Unit {
    override fun invoke(elapsed: Long) {
        val player = view.binding.videoPlayer
        val left = (player.getDuration() - player.videoView.currentPosition) / 1000
        view.binding.countdownClose.timerText?.text = if (left > 0) left.toString() else ""
    }
}
