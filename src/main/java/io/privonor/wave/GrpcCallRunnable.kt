/*
 * Runs one blocking gRPC attempt built by the RetryableRequest's factory with its stored value,
 * then hands the outcome to cpuExecutor. A reply goes to onSuccess, while an IOException goes to a
 * failure task that also receives the request, the attempt number and both callbacks.
 */
package io.privonor.wave

import com.squareup.wire.GrpcCall
import com.squareup.wire.Message
import io.privonor.wave.threading.cpuExecutor
import java.io.IOException

class GrpcCallRunnable<S : Message<S, B>, B : Message.Builder<S, B>>(
    private val attempt: Int,
    private val grpcClient: RetryableRequest,
    private val onSuccess: (S) -> Unit,
    private val onFailure: (IOException) -> Unit
) : () -> Unit {

    override fun invoke() {
        try {
            @Suppress("UNCHECKED_CAST")
            val grpcCall = grpcClient.factory.invoke() as GrpcCall<Any, Any>

            // Not cast to S: an empty reply is Unit, which is no Message.
            val response = grpcCall.executeBlocking(grpcClient.value)

            @Suppress("UNCHECKED_CAST")
            cpuExecutor(GrpcSuccessTask(onSuccess as (Any) -> Unit, response))
        } catch (e: IOException) {
            // Only IOException is caught here, so any other exception propagates out of invoke.
            cpuExecutor(
                GrpcFailureTask<S, B>(
                    grpcClient,
                    e,
                    attempt,
                    onFailure,
                    onSuccess
                )
            )
        }
    }
}
