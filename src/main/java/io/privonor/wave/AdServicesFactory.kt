package io.privonor.wave

object AdServicesFactory : () -> TrackingEventSender {
    /**
     * Builds a new sender on each call; the EventService cast throws ClassCastException if
     * WaveContext holds another type.
     */
    override fun invoke() = TrackingEventSender(
        WaveContext.eventService.value as EventService,
        WaveContext.networkRequester.value,
        WaveContext.trackingParameterProvider.value,
        WaveContext.adEventDispatcher.value,
        WaveContext.deviceInfoProvider.value,
        WaveContext.requestHeaders.value,
    )
}
