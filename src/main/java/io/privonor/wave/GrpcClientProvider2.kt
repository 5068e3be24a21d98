/*
 * Function object returning the application's lazily created gRPC client; instance shares one
 * provider.
 */
package io.privonor.wave

import com.squareup.wire.GrpcClient

internal class GrpcClientProvider2 : () -> GrpcClient {
    companion object {
        val instance = GrpcClientProvider2()
    }

    override fun invoke(): GrpcClient {
        return AppModule.grpcClientLazy.value
    }
}
