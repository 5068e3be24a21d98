package io.privonor.programmatic.sdk

/** Receives the data of each impression, in the Programmatic SDK's own type. */
interface PrivonorImpressionDataListener {
    fun onImpression(impression: PrivonorAdImpression)
}
