/*
 * On each advance, calls block with the time elapsed since startMillis.
 */
package io.privonor.wave

internal class BlockTimerTask(val block: (Long) -> Unit, start: Long, end: Long) : TimeRange(start, end, 0) {
    override fun advance(newTime: Long) {
        block.invoke(newTime - this.startMillis)
    }
}
