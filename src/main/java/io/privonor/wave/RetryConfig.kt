package io.privonor.wave

/**
 * Plain holder. The meaning of each field is set by whatever applies it.
 */
data class RetryConfig(
    val retryCount: Int,
    val baseDelay: Long,
    val predicate: (Any?) -> Boolean
)
