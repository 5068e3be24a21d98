/*
 * A `ParameterBinding` whose `read` ignores `moshi` and returns `invokeGetter(reader)`. The
 * constructor throws if `type` is null.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

internal class ReflectiveMethodAdapter<T : Any>(
    adaptersOffset: Int,
    adapter: Any?,
    method: Method,
    type: Type?,
    annotations: Set<Annotation>,
) : ParameterBinding<T, T>(1, type!!, adaptersOffset, annotations, adapter, method, true) {

    override fun read(
        moshi: Moshi,
        reader: JsonReader,
    ): T? {
        val value: T? = this.invokeGetter(reader)
        return value
    }
}
