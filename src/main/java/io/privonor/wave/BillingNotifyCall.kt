/*
 * Creates a gRPC call to the billing tracker's Notify method, which sends a NotifyRequest and
 * expects an empty response, with the store's headers attached.
 */
package io.privonor.wave

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest

internal class BillingNotifyCall(private val service: BillingRequestStore) : () -> GrpcCall<NotifyRequest, Unit> {
    /**
     * The store's client must be a GrpcBillingTrackerService, or this cast throws.
     */
    override fun invoke(): GrpcCall<NotifyRequest, Unit> = withMetadata(
        (service.billingTrackerServiceClient as GrpcBillingTrackerService).client.newCall(
            GrpcMethod(
                "/billing_tracker.service.v1.BillingTrackerService/Notify",
                NotifyRequest.ADAPTER,
                ProtoAdapter.EMPTY
            )
        ), service.headers.build()
    )
}
