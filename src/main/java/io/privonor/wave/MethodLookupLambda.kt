/*
 * Looks up the public no-argument method named by MAX_AD_PLACEMENT_METHOD_NAME on the owner's
 * receiver class.
 */
package io.privonor.wave

import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

class MethodLookupLambda(
    private val owner: ProxyReceiverRegistrar
) : Lambda<Method>(0), Function0<Method> {
    override fun invoke(): Method {
        return owner.receiverClass.getMethod(ObfuscatedNameTable.MAX_AD_PLACEMENT_METHOD_NAME.value())
    }
}
