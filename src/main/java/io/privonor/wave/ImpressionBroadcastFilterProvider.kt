/*
 * Returns the IMPRESSION_BROADCAST_FILTER entry's value, looked up on every call.
 */
package io.privonor.wave

internal object ImpressionBroadcastFilterProvider : () -> String {
    override fun invoke(): String {
        return ObfuscatedNameTable.IMPRESSION_BROADCAST_FILTER.value()
    }
}
