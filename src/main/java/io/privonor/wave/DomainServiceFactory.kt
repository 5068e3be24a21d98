/*
 * Builds a new TrackingParametersBuilder on each call from three lazily resolved dependencies: the
 * SDK environment, the device data collector and the session manager.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.TrackingParametersBuilder

internal object DomainServiceFactory : () -> TrackingParametersBuilder {
    override fun invoke(): TrackingParametersBuilder {
        val sdkEnvironment by LazyDependencies.lazySdkEnvironment
        val deviceDataCollector by LazyDependencies.lazyDeviceDataCollector
        val sessionManager by LazyDependencies.lazySessionManager
        return TrackingParametersBuilder(
            sdkEnvironment,
            deviceDataCollector,
            sessionManager
        )
    }
}
