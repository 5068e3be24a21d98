/*
 * Builds a new BillingRequestStore on every invocation from the application context and the shared
 * services held in WaveContext, with a GrpcServiceFactory instance created for each call.
 */
package io.privonor.wave

object AdViewModelFactory : () -> BillingRequestStore {

  override fun invoke(): BillingRequestStore = BillingRequestStore(
    context = WaveContext.applicationContext,
    trackingParameterProvider = WaveContext.trackingParameterProvider.value,
    billingTrackerServiceClient = GrpcServiceFactory(),
    sentryReport = WaveContext.errorReporter.value,
    sharedPref = WaveContext.jsonPreferenceCache.value,
    adStateNotifier = WaveContext.adEventDispatcher.value,
    headers = WaveContext.requestHeaders.value,
    moshi = WaveContext.jsonDeserializer.value
  )
}
