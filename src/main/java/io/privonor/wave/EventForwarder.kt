/*
 * Sends a custom event through the reporter with the ad's response, dropping null tracking URLs
 * first.
 */
package io.privonor.wave

class EventForwarder(val reporter: TrackingEventSender) : (CustomEventData) -> Unit {
    override fun invoke(event: CustomEventData) {
        reporter.sendEventWithExtras(
            event.label,
            event.ad.response,
            event.trackingUrls.filterNotNull(),
            event.extras,
        )
    }
}
