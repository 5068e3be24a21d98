package io.privonor.wave

import com.squareup.wire.GrpcClient

/**
 * TrackingService implementation backed by the given Wire gRPC client.
 */
class GrpcApiClient(
    val client: GrpcClient
) : TrackingService
