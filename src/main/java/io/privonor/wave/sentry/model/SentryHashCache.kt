/*
 * Pairs a hash with its creation time in epoch milliseconds, which defaults to construction time,
 * and a timeout.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.GenerateAdapter

@GenerateAdapter
internal data class SentryHashCache(
    val hash: String,
    val createdAt: Long = System.currentTimeMillis(),
    val timeout: Long,
)
