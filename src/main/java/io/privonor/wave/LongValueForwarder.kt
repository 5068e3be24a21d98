/*
 * Passes any Number, widened to Long, to the tracker's daily-open check; for example, Int 3
 * becomes 3L.
 */
package io.privonor.wave

internal class LongValueForwarder(tracker: DailyOpenTracker) : (Any?) -> Unit {
    private val tracker = tracker

    override fun invoke(value: Any?) {
        this.tracker.checkDailyOpen((value as Number).toLong())
    }
}
