package io.privonor.wave

object AdViewModelFactory : () -> BillingRequestStore {

  /**
   * Builds a new store on each call, reading every dependency from WaveContext at that moment.
   */
  override fun invoke(): BillingRequestStore = BillingRequestStore(
    context = WaveContext.applicationContext,
    trackingParameterProvider = WaveContext.trackingParameterProvider.value,
    bidService = WaveContext.bidService.value,
    errorReporter = WaveContext.errorReporter.value,
    jsonPreferenceCache = WaveContext.jsonPreferenceCache.value,
    adEventDispatcher4 = WaveContext.adEventDispatcher4.value,
    requestHeaders = WaveContext.requestHeaders.value,
    jsonDeserializer = WaveContext.jsonDeserializer.value
  )
}
