package io.privonor.wave.mediation

import io.privonor.wave.capitalizeFirst

/**
 * Each entry is a mediation adapter, located at runtime by its initializer class name.
 */
enum class AdapterManifest(
    val tag: String,
    val initializerClass: String = "io.privonor.wave.mediation.adapter.${
        tag.lowercase()
    }.${tag.capitalizeFirst()}Initializer"
) {
    /**
     * PRIVONOR uses its own initializer class path instead of the derived one.
     */
    PRIVONOR("Privonor", "io.privonor.wave.dsp.adapter.PrivonorDSPAdapterInitializer"),
    MINTEGRAL("Mintegral"),
    VUNGLE("Vungle"),
    META("Meta"),
    PANGLE("Pangle"),
    ADMOB("Admob");
}
