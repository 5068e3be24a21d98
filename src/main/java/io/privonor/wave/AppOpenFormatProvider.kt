/*
 * Returns the value of the MAX_AD_FORMAT_APP_OPEN table entry each time it is invoked.
 */
package io.privonor.wave

@Suppress("MagicNumber")
internal object AppOpenFormatProvider : () -> Any? {
    override fun invoke(): Any? {
        return ObfuscatedNameTable.MAX_AD_FORMAT_APP_OPEN.value()
    }
}
