/*
 * Loads the class named by RECEIVER_CLASS_NAME through reflection; Class.forName throws when it is
 * absent.
 */
package io.privonor.wave

internal object ReceiverClassProvider : Function0<Class<*>> {
    override fun invoke(): Class<*> {
        val className = ObfuscatedNameTable.RECEIVER_CLASS_NAME.value()
        return Class.forName(className)
    }
}
