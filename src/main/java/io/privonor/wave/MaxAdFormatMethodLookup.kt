/*
 * Uses reflection to find the public method named by IntentAction.MAX_AD_FORMAT_METHOD_NAME on the
 * registrar's receiverClass.
 */
package io.privonor.wave

import java.lang.reflect.Method

class MaxAdFormatMethodLookup(
    private val owner: ProxyReceiverRegistrar
) : Function0<Method?> {

    override fun invoke(): Method? = owner.receiverClass.run {
        // getMethod throws NoSuchMethodException when the method is absent; it does not return
        // null.
        getMethod(IntentAction.MAX_AD_FORMAT_METHOD_NAME.value())
    }
}
