package io.privonor.wave.dsp.domain.fullscreen.vast

/**
 * How the ad screen shows its buttons: during the video and on the end card. Delays are in ms.
 */
class UIOptions(
    val video: Video?,
    val endCard: EndCard?,
) {
    class Video(
        val timerDelay: Long?,
        val skipButton: SkipButton?,
        val endBehavior: VastEndBehavior?,
    )

    class EndCard(
        val closeButton: SkipButton?,
        val isDisabled: Boolean,
    )

    class SkipButton(
        val action: ButtonAction,
        val delay: Long?,
    )
}
