/*
 * Builds, but does not execute, a call to the billing tracker's Notify method, sending
 * NotifyRequest and expecting an empty response.
 */
package io.privonor.wave

import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import kotlin.jvm.internal.Lambda

class NotifyBillingLambda(val owner: BillingRequestStore) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // The client comes from the owner through the ApiClientHolder cast. The owner's headers
        // are built anew on each invocation and attached as metadata.
        return (owner.billingTrackerServiceClient as ApiClientHolder).client.newCall(
            method = GrpcMethod(
                path = "/billing_tracker.service.v1.BillingTrackerService/Notify",
                requestAdapter = NotifyRequest.ADAPTER,
                responseAdapter = ProtoAdapter.EMPTY
            )
        ).withMetadata(metadata = owner.headers.build())
    }
}
