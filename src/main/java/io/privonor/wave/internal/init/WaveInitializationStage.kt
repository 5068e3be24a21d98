package io.privonor.wave.internal.init

/** The start-up stages that must both complete before queued SDK calls run. */
enum class WaveInitializationStage {
    TCF_CONFIG,
    MEDIATION
}
