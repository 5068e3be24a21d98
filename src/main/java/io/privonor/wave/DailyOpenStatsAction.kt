/*
 * Runs after a successful daily-open statistics send: it logs the success and stores the current
 * time in the owner's shared preferences.
 */
package io.privonor.wave

class DailyOpenStatsAction(
    private val owner: DailyOpenTracker,
) : () -> Unit {
    override fun invoke() {
        Logger.info("Successfully sent DAILY_OPEN user statistics event")
        with(owner.sharedPrefRepository) {
            // The stored epoch milliseconds under this key record when the daily-open event was
            // last sent.
            putValue(
                value = System.currentTimeMillis(),
                key = "LAST_APP_OPEN_EVENT_TIME_KEY"
            )
        }
    }
}
