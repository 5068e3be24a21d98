/*
 * Finds the public no-argument method named by the EncodedClassNames constant on the proxy's
 * impression-data class. getMethod throws NoSuchMethodException when no such method exists.
 */
package io.privonor.wave

import java.lang.reflect.Method

class ImpressionDataMethodLookup(
    private val classHolder: ImpressionCallbackProxy,
) : Function0<Method> {
    override fun invoke(): Method {
        return classHolder.impressionDataClass.value.getMethod(
            EncodedClassNames.IMPRESSION_DATA_AD_NETWORK_METHOD_NAME.value()
        )
    }
}
