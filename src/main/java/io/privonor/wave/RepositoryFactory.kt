/*
 * Builds a fresh ServiceRequestContext on each call from the tracking parameter provider, event
 * service and request headers held in AppModule; the companion instance is a shared supplier.
 */
package io.privonor.wave

class RepositoryFactory : (() -> ServiceRequestContext) {

  override fun invoke(): ServiceRequestContext = ServiceRequestContext(
    trackingParameterProvider = AppModule.trackingParameterProvider.value,
    serviceClient = AppModule.eventService.value,
    headers = AppModule.requestHeaders.value
  )

  companion object {
    val instance = RepositoryFactory()
  }
}
