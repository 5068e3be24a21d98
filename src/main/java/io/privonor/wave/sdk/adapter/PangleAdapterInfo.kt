package io.privonor.wave.sdk.adapter

/**
 * Configuration Info for Pangle mediation.
 */
data class PangleAdapterInfo(val appId: String)
