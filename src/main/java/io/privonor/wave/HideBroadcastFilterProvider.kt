/*
 * Returns the HIDE_BROADCAST_FILTER table entry's value on each call, through one shared instance.
 */
package io.privonor.wave

internal class HideBroadcastFilterProvider : () -> String {
    companion object {
        @JvmField
        internal val instance = HideBroadcastFilterProvider()
    }
    override fun invoke(): String {
        return ObfuscatedNameTable.HIDE_BROADCAST_FILTER.value()
    }
}
