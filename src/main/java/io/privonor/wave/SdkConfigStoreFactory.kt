package io.privonor.wave

object SdkConfigStoreFactory : () -> SdkConfigStore {

  /**
   * A new store is built on each call, with dependencies taken from WaveContext.
   */
  override fun invoke(): SdkConfigStore = SdkConfigStore(
    context = WaveContext.applicationContext,
    installationSourceProvider = WaveContext.installationSourceProvider.value,
    userPreferences = WaveContext.userPreferences.value,
    jsonPreferenceCache = WaveContext.jsonPreferenceCache.value,
    manifestConfig = WaveContext.manifestConfig.value
  )
}
