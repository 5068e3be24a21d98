package io.privonor.wave

/**
 * Each call builds a new tracker and forces the AppModule lazies it reads.
 */
internal object DependencyFactory : () -> WaveAdLifecycleTracker {

    override fun invoke() = WaveAdLifecycleTracker(
        adEventDispatcher = AppModule.adEventDispatcherLazy.value,
        activityLifecycleObserver = AppModule.activityLifecycleObserverLazy.value,
        requestFactory = AppModule.requestFactoryLazy.value,
        inspectReporter = AppModule.inspectReporterLazy.value,
        errorReporter = AppModule.errorReporterLazy.value,
    )

}
