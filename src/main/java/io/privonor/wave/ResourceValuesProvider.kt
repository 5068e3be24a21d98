/*
 * Singleton supplier of every TcfConstant entry. values() builds a new array on each call, so one
 * caller's changes do not reach another.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ResourceValuesProvider : Lambda<Array<TcfConstant>>(0), Function0<Array<TcfConstant>> {

    override fun invoke(): Array<TcfConstant> {
        return TcfConstant.values()
    }

    public companion object {
        @JvmField
        public val INSTANCE: ResourceValuesProvider = ResourceValuesProvider()
    }
}
