/*
 * Builds a gRPC call to the external events service's LogEvent method, which sends an
 * ExternalEventRequest and expects an empty reply. The owner's built headers are attached through
 * withMetadata.
 */
package io.privonor.wave

import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.external_events.service.v3.ExternalEventRequest

class ExternalEventLogCall(
    private val owner: ServiceRequestContext
) : () -> Any? {
    override fun invoke(): Any? {
        // The cast throws ClassCastException if serviceClient is not a GrpcApiClient.
        val call = (owner.serviceClient as GrpcApiClient).client.newCall(
            GrpcMethod(
                "/external_events.service.v3.ExternalEventsService/LogEvent",
                ExternalEventRequest.ADAPTER,
                ProtoAdapter.EMPTY
            )
        )
        return withMetadata(call, owner.headers.build())
    }
}
