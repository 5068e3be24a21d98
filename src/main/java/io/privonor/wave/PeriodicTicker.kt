/*
 * Produces a tick every 100 ms: a single-thread scheduler posts a TimerTickAction for this ticker
 * to the UI executor each period, after a first delay of 100 ms.
 */
package io.privonor.wave

import io.privonor.wave.threading.uiExecutor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PeriodicTicker {
    // Read and updated by the tick action posted on every period.
    var enabled = true

    var lastTickTime = 0L

    var executor: ScheduledThreadPoolExecutor? = null

    val tasks = ArrayList<TimeRange>()

    var running = false

    fun start() {
        executor = ScheduledThreadPoolExecutor(1).also { scheduledExecutor ->
            scheduledExecutor.scheduleAtFixedRate({ uiExecutor(TimerTickAction(this)) }, 100, 100, TimeUnit.MILLISECONDS)
        }

        // running is set only after scheduling, and start itself never checks it, so a direct
        // second call creates another scheduler.
        running = true
    }

    /**
     * Use this instead of start to keep a single scheduler across repeated calls.
     */
    fun ensureStarted() {
        if (!running) {
            start()
        }
    }
}
