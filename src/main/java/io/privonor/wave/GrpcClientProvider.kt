/*
 * Builds a new Wire gRPC client on every call. It uses the shared lazily created HTTP client and
 * takes its base URL from the manifest config's hostOf lookup.
 */
package io.privonor.wave

import com.squareup.wire.GrpcClient
import com.squareup.wire.toHttpUrl

object GrpcClientProvider : () -> GrpcClient {
    override fun invoke(): GrpcClient = GrpcClient.Builder()
        .client(WaveContext.httpClientLazy.value)
        .baseUrl(WaveContext.manifestConfig.value.hostOf("https://prod.programmatic.example").toHttpUrl())
        .build()
}
