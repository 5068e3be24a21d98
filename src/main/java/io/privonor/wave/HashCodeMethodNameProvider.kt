/*
 * Returns the HASHCODE_METHOD_NAME table entry each time it is invoked.
 */
package io.privonor.wave

class HashCodeMethodNameProvider : Function0<String> {
    override fun invoke(): String {
        return ObfuscatedNameTable.HASHCODE_METHOD_NAME.value()
    }
}
