/*
 * Wraps a call together with its retry settings; runAsync hands a GrpcCallRunnable to the IO
 * executor and returns without waiting for the result.
 */
package io.privonor.wave

import io.privonor.wave.threading.ioExecutor

class RetryableRequest(
    request: Any,
    call: () -> Any?,
    val retryConfig: RetryConfig,
) : LazyValueHolder(request, call, 0) {
    fun runAsync(onSuccess: (Any?) -> Unit, onFailure: (Any?) -> Unit) {
        ioExecutor(GrpcCallRunnable(0, this, onSuccess, onFailure))
    }
}

typealias RetryingCall = RetryableRequest
