package io.privonor.wave

import com.squareup.wire.Message
import io.privonor.wave.threading.cpuExecutor
import java.io.IOException

/**
 * Retries a failed call while the config's predicate accepts the error and fewer than maxRetries
 * retries have run, waiting baseDelayMs * 2^attempt first; otherwise reports the error.
 */
class GrpcFailureTask<S : Message<S, B>, B : Message.Builder<S, B>>(
    private val request: RetryableRequest,
    private val error: IOException,
    private val attempt: Int,
    private val onFailure: (IOException) -> Unit,
    private val onSuccess: (S) -> Unit
) : () -> Unit {

    override fun invoke() {
        val config = request.retryConfig
        if (attempt < config.maxRetries && config.retryPredicate(error)) {
            @Suppress("UNCHECKED_CAST")
            cpuExecutor(config.baseDelayMs shl attempt) {
                RetryTask(attempt, request, onSuccess as (Any?) -> Unit, onFailure as (Any?) -> Unit)()
            }
        } else {
            onFailure(error)
        }
    }
}
