/*
 * Looks up a public method on the registrar's receiver class, named by a name-table entry, and
 * throws NoSuchMethodException if there is none.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal class MaxRevenueMethodLookup(registrar: ProxyReceiverRegistrar) : () -> Method {
    private val registrar = registrar

    override fun invoke(): Method = this.registrar.receiverClass.getMethod(ObfuscatedNameTable.MAX_AD_REVENUE_METHOD_NAME.value())
}
