package io.privonor.wave.dsp.domain

/**
 * The bid's campaign and creative ids, app bundle and language; each may be absent.
 */
data class Campaign(
    val cid: String?,
    val crid: String?,
    val bundle: String?,
    val language: String?,
)
