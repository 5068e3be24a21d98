package io.privonor.wave

object ComponentFactory : () -> BannerAdManager {

    override fun invoke(): BannerAdManager {
        // Builds a new manager on every call. Each lazy dependency is created on its first access
        // here.
        return BannerAdManager(
            AppModule.adRequestDependencies.value,
            AppModule.adapterStateHolder.value,
            AppModule.errorReporterLazy.value,
            AppModule.viewRegistry.value,
            AppModule.eventDispatcher.value,
            AppModule.preferenceCache.value,
            AppModule.valueMap.value,
            AppModule.lifecycleObserver.value
        )
    }
}
