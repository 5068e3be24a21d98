package io.privonor.wave.dsp.domain

import io.privonor.wave.GenerateAdapter

/**
 * The experiment an ad takes part in. A missing "type" takes its default.
 */
@GenerateAdapter
data class Experiment(
    val group: String?,
    val name: String?,
    val type: String? = null,
)
