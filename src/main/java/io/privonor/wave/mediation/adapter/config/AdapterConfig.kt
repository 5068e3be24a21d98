package io.privonor.wave.mediation.adapter.config

import io.privonor.wave.GenerateAdapter
import io.privonor.wave.mediation.AdapterManifest

/**
 * Configuration for a specific advanced bidding adapter.
 *
 * @property manifest The manifest of the advanced bidding adapter.
 * @property appId The unique application ID associated with the network.
 * @property extra Additional configuration data required by the adapter.
 * @property timeout The maximum duration (in milliseconds) allowed for the network to initialize.
 */
@GenerateAdapter
internal data class AdapterConfig(
    val manifest: AdapterManifest,
    val appId: String? = null,
    val extra: String? = null,
    val timeout: Long = DEFAULT_INIT_TIMEOUT,
) {
    /**
     * Sixty seconds, used whenever a config gives no timeout of its own.
     */
    companion object {
        const val DEFAULT_INIT_TIMEOUT: Long = 60_000L
    }
}
