/*
 * Finds the public no-argument method on the registrar's receiver class, using the name from the
 * name table; getMethod throws NoSuchMethodException if it is absent.
 */
package io.privonor.wave

import java.lang.reflect.Method

class MaxAdDspMethodLookup(
    private val holder: ProxyReceiverRegistrar
) : () -> Method {

    override fun invoke(): Method = holder.receiverClass.getMethod(
        ObfuscatedNameTable.MAX_AD_DSP_NAME_METHOD_NAME.value()
    )
}
