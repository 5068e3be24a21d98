/*
 * Holds the adapter config list as one object for JSON persistence.
 */
package io.privonor.wave.mediation.adapter.config

import io.privonor.wave.GenerateAdapter

@GenerateAdapter
internal data class AdaptersConfigWrapper(
    val configs: List<AdapterConfig>,
)
