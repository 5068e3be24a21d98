/*
 * Wraps a Wire request and its call; enqueue hands both callbacks to a GrpcExecuteAction on the
 * I/O executor and returns without waiting.
 */
package io.privonor.wave

import com.squareup.wire.AndroidMessage
import io.privonor.wave.threading.ioExecutor

internal class AsyncRequest(request: AndroidMessage<*, *>, call: () -> Any?) : LazyValueHolder(request, call, 0) {
    fun enqueue(onSuccess: (Any?) -> Unit, onFailure: (Any?) -> Unit) {
        ioExecutor(GrpcExecuteAction(this, onSuccess, onFailure))
    }
}

internal typealias RpcCall = AsyncRequest
