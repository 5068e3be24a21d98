/*
 * Runs after the billing notify call succeeds. It builds one AdImpressionData from the notify
 * request's tracking and the ad response's raw price, which may be null, and passes it to each
 * action listener of the session's adStateNotifier in list order.
 */
package io.privonor.wave

import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

internal class ImpressionSuccessHandler(
    private val adSession: BillingRequestStore,
    private val notifyRequest: NotifyRequest,
    private val response: RequestAdResponse
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        Log.debug("onSuccess: burl is called")
        val revenueValue = response.price?.raw ?: null

        val tracking = notifyRequest.tracking
        val bids = adSession.adStateNotifier

        Log.debug("Triggering successful impression")
        val event = AdImpressionData(tracking, revenueValue)
        bids.actionListeners.forEach { controlTask ->
            controlTask(event)
        }
    }
}
