/*
 * Finds, by reflection, the public method named by EncodedClassNames on the holder's impression
 * data class. getMethod throws when it is absent.
 */
package io.privonor.wave

import java.lang.reflect.Method

class ImpressionRevenueMethodLookup(val holder: ImpressionCallbackProxy) :
    () -> Method {
    override fun invoke(): Method =
        holder.impressionDataClass.value.getMethod(EncodedClassNames.IMPRESSION_DATA_REVENUE_METHOD_NAME.value())
}
