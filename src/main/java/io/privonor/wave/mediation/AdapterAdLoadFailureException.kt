package io.privonor.wave.mediation

/**
 * A failed load reported by an adapter; Timeout is sent when no result came in time.
 */
open class AdapterAdLoadFailureException(
    val errorMessage: String,
    val errorWrapped: Throwable? = null
) : Exception(errorMessage, errorWrapped) {
    object Timeout : AdapterAdLoadFailureException("Ad Load timeout timer elapsed.")
}
