/*
 * Each call reports the exception through the owner's sentryReport under a fixed key.
 */
package io.privonor.wave

class UserStatsErrorHandler(val owner: DailyOpenTracker) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        owner.sentryReport.report(
            "FAILED_APP_OPEN_USER_STATS_EVENT",
            it
        )
    }
}
