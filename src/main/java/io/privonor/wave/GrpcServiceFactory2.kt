/*
 * Wraps the shared gRPC client from WaveContext in a new GrpcClientWrapper2 on each call.
 */
package io.privonor.wave

class GrpcServiceFactory2 : Function0<GrpcClientWrapper2> {

    override fun invoke(): GrpcClientWrapper2 {
        return GrpcClientWrapper2(WaveContext.grpcClient.value)
    }
}
