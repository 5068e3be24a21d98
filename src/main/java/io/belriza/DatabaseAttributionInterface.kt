/*
 * Declares suspending, closable storage for an integrity secret and an integrity-token-sent flag.
 */
package io.belriza

internal interface DatabaseAttributionInterface : AutoCloseable {
    suspend fun getIntegritySecret(): String?

    suspend fun setIntegritySecret(secret: String)

    suspend fun isIntegrityTokenSent(): Boolean?

    suspend fun setIntegrityTokenSent(sent: Boolean)
}
