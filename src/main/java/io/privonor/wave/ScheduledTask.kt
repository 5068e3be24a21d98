package io.privonor.wave

/**
 * A task on the screen's PeriodicTicker: once startMillis + durationMillis has passed, each tick
 * hands the time elapsed since startMillis to the action.
 */
open class ScheduledTask(
    private val action: (Long) -> Unit,
    val startMillis: Long,
    val durationMillis: Long
) {
    open fun advance(now: Long) = action(now - startMillis)
}

typealias TickTask = ScheduledTask

/** Runs the action once, on the first tick after the delay. */
class DelayedTask(action: () -> Unit, startMillis: Long, delayMillis: Long) :
    ScheduledTask({ action() }, startMillis, delayMillis) {
    private var done = false

    override fun advance(now: Long) {
        if (!done) {
            done = true
            super.advance(now)
        }
    }
}
