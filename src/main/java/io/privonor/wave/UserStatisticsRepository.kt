/*
 * Holds the tracking provider, service client and headers for user-statistics calls.
 */
package io.privonor.wave

class UserStatisticsRepository(
    val trackingParameterProvider: TrackingParameterProvider,
    val userStatisticsServiceClient: AdRequestService,
    val headers: RequestHeaders
) {
}
