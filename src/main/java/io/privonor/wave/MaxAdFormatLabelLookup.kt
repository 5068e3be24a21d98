/*
 * Finds by reflection a no-argument method named by ReflectionNames, and throws when the class or
 * the method is absent.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal object MaxAdFormatLabelLookup : () -> Method {
    override fun invoke(): Method =
        Class.forName(ReflectionNames.MAX_AD_FORMAT_CLASS_NAME.value())
            .getMethod(ReflectionNames.MAX_AD_FORMAT_LABEL_METHOD_NAME.value())
}
