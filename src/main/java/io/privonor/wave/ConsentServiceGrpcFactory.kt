/*
 * Wraps the shared WaveContext gRPC client in a new GrpcClientService on each invocation.
 */
package io.privonor.wave

internal object ConsentServiceGrpcFactory : Function0<GrpcClientService> {
    override fun invoke(): GrpcClientService {
        return GrpcClientService(
            WaveContext.grpcClient.value
        )
    }
}
