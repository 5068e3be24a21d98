package io.privonor.wave

/**
 * A task on the screen's PeriodicTicker: once startMillis + durationMillis has passed, each tick
 * advances it with the ticker's time. Every task passes 0 as the third argument; nothing reads it.
 */
abstract class TimeRange(val startMillis: Long, val durationMillis: Long, @Suppress("UNUSED_PARAMETER") kind: Int) {
    abstract fun advance(now: Long)
}

/** The tick tasks under their callers' names. */
internal typealias TickTask = BlockTimerTask
internal typealias ScheduledTask = BlockTimerTask
typealias DelayedTask = OneShotTask
