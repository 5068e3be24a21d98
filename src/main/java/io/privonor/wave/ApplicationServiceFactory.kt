package io.privonor.wave

internal object ApplicationServiceFactory : () -> AdvertisingIdRepository {
    /**
     * Resolves the lazy persistent store at call time.
     */
    override fun invoke() = AdvertisingIdRepository(
        WaveContext.applicationContext,
        WaveContext.persistentStoreLazy.value
    )
}
