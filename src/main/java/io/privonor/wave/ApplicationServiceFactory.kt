package io.privonor.wave

internal object ApplicationServiceFactory : () -> AdvertisingIdRepository {
    /**
     * Resolves the lazy persistent store at call time. The cast throws if that store is not a
     * JsonPreferenceCache.
     */
    override fun invoke() = AdvertisingIdRepository(
        WaveContext.applicationContext,
        WaveContext.persistentStoreLazy.value as JsonPreferenceCache
    )
}
