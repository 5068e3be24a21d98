/*
 * Once an ad is retrieved, builds a NotifyRequest from its tracking parameters, the current time
 * and the bid's billing data. The request is sent through NotifyBillingLambda with retries.
 * Success goes to ImpressionSuccessHandler and failure to BurlFailureHandler, and both receive the
 * same request, response and owner.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.TimeUtils.toTimestamp

internal class BillingNotifier(val owner: BillingRequestStore) : (RetrievedAd) -> Unit {

    override fun invoke(ad: RetrievedAd) {
        val params = owner.trackingParameterProvider.buildFromAdResponse(ad.response)
        val request = NotifyRequest(
            timestamp = System.currentTimeMillis().toTimestamp(),
            tracking = params,
            billing = ad.response.bid_response.billing
        )

        val retryWork = RetryableRequest(
            request = request,
            call = NotifyBillingLambda(owner),
            retryConfig = RetryConfig(
                maxRetries = 3,
                baseDelayMs = 1000,
                retryPredicate = GrpcErrorFilter
            )
        )

        retryWork.runAsync(
            ImpressionSuccessHandler(
                notifyRequest = request,
                response = ad.response,
                adSession = owner
            ) as (Any?) -> Unit, BurlFailureHandler(request, ad.response, owner) as (Any?) -> Unit
        )
    }
}
