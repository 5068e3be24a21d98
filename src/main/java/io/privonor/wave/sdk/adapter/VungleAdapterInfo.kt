package io.privonor.wave.sdk.adapter

/**
 * Configuration Info for Vungle mediation.
 */
data class VungleAdapterInfo @JvmOverloads constructor(
    var appId: String,
    var publisherAccountId: String? = null
)
