/*
 * Each call looks up the receiver class's public method named by an IntentAction value.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal class MethodLookup(
    private val target: ProxyReceiverRegistrar,
) : () -> Method {

    override fun invoke() = target
        .receiverClass
        .getMethod(IntentAction.MAX_AD_NETWORK_PLACEMENT_METHOD_NAME.value())
}
