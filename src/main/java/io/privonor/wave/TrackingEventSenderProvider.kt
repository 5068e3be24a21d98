/*
 * Returns the tracking event sender held by AppModule.trackingEventSender.
 */
package io.privonor.wave

object TrackingEventSenderProvider : () -> TrackingEventSender {
    override fun invoke(): TrackingEventSender {
        return AppModule.trackingEventSender.value
    }
}
