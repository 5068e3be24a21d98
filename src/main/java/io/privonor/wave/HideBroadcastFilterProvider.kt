package io.privonor.wave

internal class HideBroadcastFilterProvider : () -> Any {
    /**
     * Shared instance; each invoke reads the table value again.
     */
    companion object {
        @JvmField
        internal val instance = HideBroadcastFilterProvider()
    }
    override fun invoke(): Any {
        return ObfuscatedNameTable.HIDE_BROADCAST_FILTER.value()
    }
}
