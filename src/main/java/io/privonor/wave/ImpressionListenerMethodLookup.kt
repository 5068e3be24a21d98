/*
 * Looks up, by reflection, a public method on a class named by EncodedClassNames. The method takes
 * one parameter of holder.listenerClass's type, and the lookup throws if the class or method is
 * missing.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal class ImpressionListenerMethodLookup(
    val holder: ImpressionCallbackProxy
) : () -> Method {
    override fun invoke(): Method {
        return Class
            .forName(
                EncodedClassNames.BASE_CLASS_NAME.value()
            ).getMethod(
                EncodedClassNames.IRON_SOURCE_ADD_IMPRESSION_DATA_LISTENER_METHOD_NAME.value(),
                holder.listenerClass.value
            )
    }
}
