package io.privonor.wave.dsp.domain.fullscreen.vast

/**
 * One MediaFile of a VAST Linear creative. duration (ms) comes from the creative's Duration and
 * localPath is set once the file is downloaded.
 */
class VastMediaFile(
    val url: String,
    val id: String?,
    val delivery: String?,
    val mimeType: String?,
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val scalable: Boolean,
    val maintainAspectRatio: Boolean,
    val apiFramework: String?,
) {
    var duration: Int = 0

    var localPath: String? = null
}
