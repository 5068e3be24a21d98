package io.privonor.wave

/**
 * Failure callback of the external event: the error goes to the launch controller's reporter.
 */
internal class ErrorCallback2(private val owner: LaunchController) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        owner.sentryReport.report("FAILED_AD_LOGGER_EVENT", error as Throwable)
    }
}
