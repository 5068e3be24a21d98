/*
 * Holds a retry cap, a base delay in milliseconds and an exception predicate.
 */
package io.privonor.wave

data class RetryConfig(
    val maxRetries: Int,
    val baseDelayMs: Long,
    val retryPredicate: (Exception) -> Boolean
)
