package io.privonor.wave

/**
 * Builds a new SdkConfigStore on each call from the application context and shared WaveContext
 * services.
 */
internal object SdkConfigStoreFactory : () -> SdkConfigStore {

  override fun invoke(): SdkConfigStore = SdkConfigStore(
    WaveContext.applicationContext,
    WaveContext.installationSourceProvider.value,
    WaveContext.userPreferences.value,
    WaveContext.jsonPreferenceCache.value,
    WaveContext.manifestConfig.value
  )
}
