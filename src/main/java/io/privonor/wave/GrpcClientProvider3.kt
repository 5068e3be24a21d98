/*
 * Returns a new GrpcClientWrapper around WaveContext's lazily created shared gRPC client.
 */
package io.privonor.wave

internal object GrpcClientProvider3 : () -> GrpcClientWrapper {
    override fun invoke(): GrpcClientWrapper {
        val client = WaveContext.grpcClientLazy.value
        return GrpcClientWrapper(client)
    }
}
