package io.privonor.wave.dsp.domain.fullscreen.vast

/**
 * A parsed VAST document (wrappers resolved): the chosen media file, the first companion, the
 * tracking URLs by upper-cased event name, the click URLs, impressions and OM verifications.
 */
class VastModel(
    val trackingEvents: Map<String, List<String>>,
    val mediaFile: VastMediaFile?,
    val companion: VastCompanion?,
    val videoClicks: VideoClicks?,
    val impressions: List<String>,
    val verifications: List<Verification>?,
)
