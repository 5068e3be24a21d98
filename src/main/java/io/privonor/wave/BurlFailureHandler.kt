/*
 * Failure callback for a burl notification. It logs the failure and reports it through
 * adSource.sentryReport unless it is an internal gRPC error. It then stores the request as
 * pending.
 */
package io.privonor.wave

import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.repo.BillingRepository.PendingRequestInfo

class BurlFailureHandler(
    private val request: NotifyRequest,
    private val response: RequestAdResponse,
    private val adSource: BillingRequestStore
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        Logger.log("onFailure: failed to call burl")
        if (!GrpcExceptions.isInternalGrpcError(exception)) {
            adSource.sentryReport.report("FAIL_BURL", exception, response)
        }
        // Runs whether or not the report above was sent; the raw price is null when the response
        // carries no price.
        adSource.savePendingRequests(
            setOf(
                PendingRequestInfo(
                    request, response.price?.raw
                )
            )
        )
    }
}
