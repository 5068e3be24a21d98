/*
 * Creates a new TrackingParameterProvider from three AppModule values on every call.
 */
package io.privonor.wave

internal object ConsentServicesFactory : Function0<TrackingParameterProvider> by ({
    TrackingParameterProvider(
        AppModule.sdkConfigStore.value,
        AppModule.deviceDataCollector.value,
        AppModule.wrapperInfoStore.value
    )
})
