/*
 * Builds a new AdSessionState on each invoke from the ad state notifier, error reporter, omsdk
 * script loader and lifecycle observer values in LazyDependencies.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DependencyFactory2 : Lambda<AdSessionState>(0), Function0<AdSessionState> {
    override fun invoke(): AdSessionState {
        return AdSessionState(
            LazyDependencies.dspAdStateNotifier.value,
            LazyDependencies.errorReporterLazy.value,
            LazyDependencies.omsdkScriptLoader.value,
            LazyDependencies.activityLifecycleObserverLazy.value
        )
    }
}
