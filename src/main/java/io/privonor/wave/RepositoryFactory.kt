package io.privonor.wave

class RepositoryFactory : (() -> ServiceRequestContext) {

  /**
   * Builds a new context on every call from shared AppModule values.
   */
  override fun invoke(): ServiceRequestContext = ServiceRequestContext(
    trackingParameterProvider = AppModule.V.value,
    trackingService = AppModule.I.value,
    clientRequestInfo = AppModule.j.value
  )

  companion object {
    val instance = RepositoryFactory()
  }
}
