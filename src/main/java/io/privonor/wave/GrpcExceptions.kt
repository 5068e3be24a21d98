package io.privonor.wave

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import java.io.IOException

object GrpcExceptions {
    // True when this exception or one of its causes carries the gRPC status INTERNAL.
    @JvmStatic
    fun isInternalGrpcError(e: Exception): Boolean {
        val status = GrpcStatus.INTERNAL
        // Matches a Wire GrpcException, an IOException whose message carries the INTERNAL code, or
        // such an exception in the cause chain. The walk stops at a cause that is not an
        // Exception.
        return e is GrpcException && e.grpcStatus == status || (e is IOException && e.message?.contains("grpc-status=${status.code}") == true) || (e.cause as? Exception)?.let { isInternalGrpcError(it) } == true
    }
}
