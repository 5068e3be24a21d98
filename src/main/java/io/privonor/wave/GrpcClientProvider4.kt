/*
 * Builds a new GrpcApiClient on each call, wrapping WaveContext's lazily created client.
 */
package io.privonor.wave

internal object GrpcClientProvider4 : () -> GrpcApiClient {

    override fun invoke(): GrpcApiClient {
        return GrpcApiClient(WaveContext.grpcClientLazy.value)
    }

}
