/*
 * Sends a server-to-server view request for an ad event, but only when the event is verified and
 * carries a session id; otherwise it does nothing. The request pairs that session id with tracking
 * parameters from the owner's provider and is enqueued asynchronously with a ViewSentHandler for
 * the same event.
 */
package io.privonor.wave

import io.privonor.wave.api.s2s_wrapper.service.v1.ViewRequest

internal class ViewRequestAction(
    private val owner: AdClickHandler
) : Function1<ActivityEvent, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(ad: ActivityEvent) {
        if (ad.verified) {
            val sessionId = ad.sessionId
            if (sessionId != null) {
                val request = ViewRequest(
                    sessionId,
                    owner.dspTrackingParametersProvider.toTrackingParameters(ad)
                )
                val call = ViewRequestCall(owner)
                AsyncRequest(request, call).enqueue(S2SViewSentCallback as (Any?) -> Unit, ViewSentHandler(owner, ad))
            }
        }
    }
}

/** The ad-event listener that SdkBootstrap registers: it sends the s2s View. */
internal typealias AdInteractionStateAction = ViewRequestAction
