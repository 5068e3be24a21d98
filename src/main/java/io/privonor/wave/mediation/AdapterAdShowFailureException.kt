package io.privonor.wave.mediation

/**
 * A failed show reported by an adapter.
 */
open class AdapterAdShowFailureException(
    val errorMessage: String,
    val errorWrapped: Throwable? = null
) : Exception(errorMessage, errorWrapped)
