package io.privonor.wave.sdk

/**
 * Receives the impression-level data of each ad shown.
 */
interface PrivonorImpressionDataListener {

    /** Called for every impression with its data. */
    fun onImpression(impression: PrivonorAdImpression)
}
