/*
 * Builds a new LifecycleReportHolder from the shared lifecycle observer and error reporter on each
 * call.
 */
package io.privonor.wave

internal object ActivityHandlerFactory : () -> LifecycleReportHolder {
    override fun invoke(): LifecycleReportHolder {
        return LifecycleReportHolder(WaveContext.activityLifecycleObserverLazy.value,
            WaveContext.errorReporterLazy.value
        )
    }
}
