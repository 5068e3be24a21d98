package io.privonor.wave

import com.squareup.wire.GrpcClient

/**
 * TrackingService implementation backed by the given Wire gRPC client.
 */
internal class GrpcApiClient(
    val client: GrpcClient
) : TrackingService
