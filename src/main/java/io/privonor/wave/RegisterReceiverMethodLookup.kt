/*
 * Uses reflection to resolve the broadcast manager's receiver-registration method, which takes the
 * registrar's proxy interface and the intent filter class; all class and method names come from
 * IntentAction.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal class RegisterReceiverMethodLookup(
    val lazyClass: ProxyReceiverRegistrar
) : () -> Method {

    override fun invoke(): Method {
        val managerClass = Class.forName(
            IntentAction.BROADCAST_MANAGER_CLASS_NAME.value()
        )

        return managerClass.getMethod(
            IntentAction.REGISTER_RECEIVER_METHOD_NAME.value(),
            lazyClass.proxyInterface,
            Class.forName(IntentAction.INTENT_FILTER_CLASS_NAME.value())
        )
    }
}
