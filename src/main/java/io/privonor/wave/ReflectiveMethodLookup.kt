/*
 * Looks up, by reflection, the public method named by MAX_AD_NETWORK_NAME_METHOD_NAME on the
 * registrar's receiver class.
 */
package io.privonor.wave

import java.lang.reflect.Method

class ReflectiveMethodLookup(private val target: ProxyReceiverRegistrar) : () -> Method {
    override fun invoke(): Method {
        return target.receiverClass.getMethod(IntentAction.MAX_AD_NETWORK_NAME_METHOD_NAME.value())
    }
}
