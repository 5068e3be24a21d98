/*
 * Looks up the public no-argument placement method on the impression data class; if that method is
 * missing, getMethod throws NoSuchMethodException.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal class PlacementMethodLookup(
    private val proxy: ImpressionCallbackProxy
) : () -> Method {

    override fun invoke(): Method {
        return proxy.impressionDataClass.value.getMethod(CallbackMethodNames.IMPRESSION_DATA_PLACEMENT_METHOD_NAME.value())
    }
}
