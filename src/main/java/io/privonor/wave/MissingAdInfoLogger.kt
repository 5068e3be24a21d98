/*
 * Logs an info event saying an ad activity had no ad info, through the lazily created error
 * reporter.
 */
package io.privonor.wave

object MissingAdInfoLogger : () -> Unit {
    override fun invoke() {
        val errorReporter: AdEventListener3 = AppModule.errorReporterLazy.value
        errorReporter.logInfo("AD_ACTIVITY_MISSING_AD_INFO", "", null, emptyMap())
    }
}
