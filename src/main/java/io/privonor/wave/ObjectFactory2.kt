/*
 * Singleton zero-argument factory that returns a new, empty OrderedValueMap on every call through
 * INSTANCE.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ObjectFactory2 : Lambda<OrderedValueMap>(0), Function0<OrderedValueMap> {

    override fun invoke(): OrderedValueMap {
        return OrderedValueMap()
    }

    public companion object {
        @JvmField
        public val INSTANCE: ObjectFactory2 = ObjectFactory2()
    }
}
