package io.privonor.wave

/**
 * Reports a failure of the activity hook under the NATIVE_CODE_EXCEPTION key.
 */
internal class LifecycleErrorTask(
    private val tracker: LifecycleReportHolder,
    private val error: Throwable,
) : () -> Unit {
    override fun invoke() {
        tracker.sentryReport.report("NATIVE_CODE_EXCEPTION", error)
    }
}
