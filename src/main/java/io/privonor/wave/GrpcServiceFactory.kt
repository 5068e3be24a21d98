/*
 * Each call wraps WaveContext.grpcClient's value in a new ApiClientHolder.
 */
package io.privonor.wave

object GrpcServiceFactory : () -> ApiClientHolder {
    override fun invoke() = ApiClientHolder(WaveContext.grpcClient.value)
}
