/*
 * Builds a new BannerAdManager from AppModule's lazily created dependencies each time it is
 * invoked.
 */
package io.privonor.wave

internal object ComponentFactory : () -> BannerAdManager {

    override fun invoke(): BannerAdManager {
        // Each lazy is created on first access and then reused, so every manager shares these
        // instances.
        return BannerAdManager(
            AppModule.adRequestDependenciesLazy.value,
            AppModule.adapterStateHolderLazy.value,
            AppModule.errorReporterLazy.value,
            AppModule.viewRegistry.value,
            AppModule.adEventDispatcher.value,
            AppModule.persistentStoreLazy.value,
            AppModule.valueMap.value,
            AppModule.activityLifecycleObserverLazy.value
        )
    }
}
