/*
 * Returns the rewarded ad format value from the name table on each call.
 */
package io.privonor.wave

internal object MaxAdFormatProvider : () -> Any? {
    override fun invoke(): Any? {
        return ObfuscatedNameTable.MAX_AD_FORMAT_REWARDED.value()
    }
}
