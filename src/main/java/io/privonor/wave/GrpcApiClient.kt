package io.privonor.wave

import com.squareup.wire.GrpcClient

/**
 * TrackingService and EventService implementation backed by the given Wire gRPC client.
 */
class GrpcApiClient(
    val client: GrpcClient
) : TrackingService, EventService
