package io.privonor.wave

internal object ImpressionBroadcastFilterProvider : () -> ImpressionBroadcastFilter {
    override fun invoke(): ImpressionBroadcastFilter {
        // Reads the table entry on every call; nothing is cached here.
        return ObfuscatedNameTable.IMPRESSION_BROADCAST_FILTER.value()
    }
}
