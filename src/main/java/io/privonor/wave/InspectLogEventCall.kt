/*
 * Builds a gRPC call to the inspect service's LogEvent method, which sends an InspectEvent and
 * expects an empty reply. The owner's built headers are attached through withMetadata.
 */
package io.privonor.wave

import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.inspect.service.v1.InspectEvent

class InspectLogEventCall(
    private val owner: InspectReporter
) : () -> Any? {
    override fun invoke(): Any? {
        // The cast throws ClassCastException if inspectServiceClient is not an InspectGrpcClient.
        val call = (owner.inspectServiceClient as InspectGrpcClient).client.newCall(
            GrpcMethod(
                "/inspect.service.v1.InspectService/LogEvent",
                InspectEvent.ADAPTER,
                ProtoAdapter.EMPTY
            )
        )
        return withMetadata(call, owner.headers.build())
    }
}
