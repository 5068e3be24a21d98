package io.privonor.wave.sdk.adapter

/**
 * Configuration Info for Meta mediation.
 */
data class MetaAdapterInfo(val appId: String)
