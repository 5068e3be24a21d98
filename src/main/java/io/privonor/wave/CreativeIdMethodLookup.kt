/*
 * Uses reflection to find the public method on the registrar's receiver class that is named by
 * MAX_AD_CREATIVE_ID_METHOD_NAME.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal class CreativeIdMethodLookup(val targetClass: ProxyReceiverRegistrar) : Function0<Method> by ({
    targetClass.receiverClass.getMethod(IntentAction.MAX_AD_CREATIVE_ID_METHOD_NAME.value())
})
