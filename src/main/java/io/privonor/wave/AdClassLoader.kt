/*
 * Loads, on each call, the class whose name is held in a name-table entry.
 */
package io.privonor.wave

object AdClassLoader : () -> Class<*> {
    override fun invoke(): Class<*> {
        return Class.forName(ObfuscatedNameTable.MAX_AD_CLASS_NAME.value())
    }
}
