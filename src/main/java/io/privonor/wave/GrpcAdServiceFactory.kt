/*
 * Each call wraps the client held in WaveContext.grpcClient in a new RpcClientWrapper.
 */
package io.privonor.wave

internal object GrpcAdServiceFactory : () -> RpcClientWrapper {
    override fun invoke() = RpcClientWrapper(WaveContext.grpcClient.value)
}
