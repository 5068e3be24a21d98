/*
 * Factory function that wraps the lazily created gRPC client in a new GrpcClientService each time
 * it is invoked.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class GrpcServiceFactoryLambda : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Every service built here shares this single client.
        val client = LazyDependencies.grpcClientLazy.value
        return GrpcClientService(client)
    }

    companion object {
        @JvmField
        val instance = GrpcServiceFactoryLambda()
    }
}
