package io.privonor.wave

class WrapperRepositoryFactory : (() -> SessionManager) {

  /**
   * Builds a new SessionManager on each call over the shared persistent store.
   */
  override fun invoke(): SessionManager = SessionManager(
    persistentStore = AppModule.e.value
  )

  companion object {
    val instance = WrapperRepositoryFactory()
  }
}
