/*
 * Exposes the given gRPC client as an EventService and declares no members of its own.
 */
package io.privonor.wave

import com.squareup.wire.GrpcClient

class GrpcEventService(val client: GrpcClient) : EventService
