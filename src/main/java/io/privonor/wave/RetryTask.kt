/*
 * A deferred action that queues the next try of a retryable request on the IO executor. It builds
 * a GrpcCallRunnable with attempt + 1 and the same success and failure callbacks.
 */
package io.privonor.wave

import io.privonor.wave.threading.ioExecutor

class RetryTask(
        private val attempt: Int,
        private val task: RetryableRequest,
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (Any?) -> Unit) : () -> Unit {

    override fun invoke() {
        ioExecutor(GrpcCallRunnable(attempt + 1, task, onSuccess, onFailure))
    }
}
