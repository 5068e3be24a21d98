/*
 * Groups the tracking parameter provider, the TrackingService client and the request headers.
 */
package io.privonor.wave

class ServiceRequestContext(
    val trackingParameterProvider: TrackingParameterProvider,
    val serviceClient: TrackingService,
    val headers: RequestHeaders
)
