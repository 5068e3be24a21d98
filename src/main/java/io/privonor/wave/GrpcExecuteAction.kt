/*
 * Runs the gRPC call built by request.factory() with request.value, blocking the invoking thread.
 * It then passes the response to onSuccess or an IOException to onError through cpuExecutor. Any
 * other exception propagates to the caller.
 */
package io.privonor.wave

import com.squareup.wire.GrpcCall
import io.privonor.wave.threading.cpuExecutor
import java.io.IOException
import kotlin.jvm.internal.Lambda

class GrpcExecuteAction(private val request: LazyValueHolder, private val onSuccess: Function1<Any?, Unit>, private val onError: Function1<Any?, Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        try {
            cpuExecutor(
                InvokeWithValue(
                    onSuccess,
                    (request.factory() as GrpcCall<Any, Any>).executeBlocking(request.value)
                )
            )
        } catch (ex: IOException) {
            cpuExecutor(IoExceptionCallback(onError, ex))
        }
    }
}

typealias RpcExecution = GrpcExecuteAction
