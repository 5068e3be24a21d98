/*
 * Supplies a new WrapperInfoStore backed by AppModule's persistent store each time it is invoked.
 */
package io.privonor.wave

class WrapperRepositoryFactory : (() -> WrapperInfoStore) {

  override fun invoke(): WrapperInfoStore = WrapperInfoStore(
    prefs = AppModule.persistentStoreLazy.value
  )

  companion object {
    val instance = WrapperRepositoryFactory()
  }
}
