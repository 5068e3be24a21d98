/*
 * Builds a new WaveAdLifecycleTracker on each call from five AppModule lazy values, which creates
 * any of those values not yet made.
 */
package io.privonor.wave

internal object DependencyFactory : () -> WaveAdLifecycleTracker {

    override fun invoke() = WaveAdLifecycleTracker(
        adStateNotifier = AppModule.adEventDispatcher.value,
        activityLifecycleNotifier = AppModule.activityLifecycleObserverLazy.value,
        inspectDataProvider = AppModule.requestFactoryLazy.value,
        eventPoster = AppModule.inspectReporterLazy.value,
        sentryReport = AppModule.errorReporterLazy.value,
    )

}
