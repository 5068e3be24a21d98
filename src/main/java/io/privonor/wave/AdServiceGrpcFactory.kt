/*
 * Builds a new GrpcClientHolder around the shared WaveContext gRPC client on each invocation.
 */
package io.privonor.wave

internal object AdServiceGrpcFactory : Function0<GrpcClientHolder> {
    override fun invoke(): GrpcClientHolder {
        return GrpcClientHolder(WaveContext.grpcClient.value)
    }
}
