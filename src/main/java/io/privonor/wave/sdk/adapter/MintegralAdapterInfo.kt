package io.privonor.wave.sdk.adapter

/**
 * Configuration Info for Mintegral mediation.
 */
data class MintegralAdapterInfo(
    val appId: String,
    val appKey: String
)
