package io.privonor.wave

object AdServicesFactory : () -> TrackingEventSender {
    /**
     * Builds a new sender on each call; each cast throws ClassCastException if WaveContext holds
     * another type.
     */
    override fun invoke() = TrackingEventSender(
        WaveContext.eventService.value as EventService,
        WaveContext.networkRequester.value as NetworkRequester,
        WaveContext.trackingParameterProvider.value as TrackingParameterProvider,
        WaveContext.adEventDispatcher.value as AdEventDispatcher4,
        WaveContext.deviceInfoProvider.value as DeviceInfoProvider,
        WaveContext.requestHeaders.value as RequestHeaders,
    )
}
