/*
 * Builds a new AdInteractor on each invocation, passing it the request dependencies, config store,
 * adapter state holder, error reporter, consent manager, event dispatcher and persistent store
 * held by WaveContext.
 */
package io.privonor.wave

object AdHandlerProvider : () -> AdInteractor {

    override fun invoke(): AdInteractor {
        return AdInteractor(
            adRepository = WaveContext.adRequestDependenciesLazy.value,
            metadataRepository = WaveContext.sdkConfigStoreLazy.value,
            adapterStateHolder = WaveContext.adapterStateHolderLazy.value,
            sentryReport = WaveContext.errorReporterLazy.value,
            tcfPresentation = WaveContext.tcfConsentManagerLazy.value,
            adStateNotifier = WaveContext.adEventDispatcherLazy.value,
            sharedPref = WaveContext.persistentStoreLazy.value
        )
    }
}
