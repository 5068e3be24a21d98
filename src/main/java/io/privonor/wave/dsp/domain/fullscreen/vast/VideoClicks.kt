package io.privonor.wave.dsp.domain.fullscreen.vast

/** The VideoClicks of a VAST creative. */
class VideoClicks(
    val clickThrough: String?,
    val clickTrackings: List<String>,
    val customClicks: List<String>,
)
