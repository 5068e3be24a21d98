/*
 * Creates a new UserStatisticsRepository on each call from three AppModule lazy values, creating
 * any of them not yet made.
 */
package io.privonor.wave

internal object SecondaryServiceFactory : () -> UserStatisticsRepository {

    override fun invoke() = UserStatisticsRepository(
        trackingParameterProvider = AppModule.trackingParameterProvider.value,
        userStatisticsServiceClient = AppModule.adRequestService.value,
        headers = AppModule.requestHeaders.value
    )

}
