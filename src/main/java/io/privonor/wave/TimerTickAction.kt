package io.privonor.wave

class TimerTickAction(private val scheduler: PeriodicTicker) : () -> Unit {
  override fun invoke() {
    if (!scheduler.enabled) {
      // nothing to do while the ticker is disabled
      return
    }
    // Each call adds a fixed 100 ms whatever time has really passed. For example, an entry with
    // start 0 and duration 300 is first advanced on the third tick.
    scheduler.lastTickTime += 100L

    scheduler.tasks.forEach { range ->
      // advance only entries whose interval has elapsed.
      if (range.startMillis + range.durationMillis <= scheduler.lastTickTime) {
        range.advance(scheduler.lastTickTime)
      }
    }
  }
}
