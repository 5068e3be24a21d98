/*
 * A TimeRange that runs block once, on its first advance call; later advances do nothing.
 */
package io.privonor.wave

class OneShotTask(
  private val block: () -> Unit,
  startMillis: Long,
  endMillis: Long
) : TimeRange(startMillis, endMillis, 0) {

  private var executed = false

  override fun advance(millis: Long) {
    if (!executed) {
      executed = true
      block()
    }
  }
}
