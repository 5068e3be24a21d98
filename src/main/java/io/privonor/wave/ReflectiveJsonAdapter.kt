/*
 * Reflective JSON event with ordinal 2 and a strongly held instance; it writes values without
 * using the Joshi instance.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

internal class ReflectiveJsonAdapter(
    index: Int,
    receiver: Any?,
    method: Method,
    type: Type?,
    annotations: Set<Annotation>
) : ReflectiveEvent(
    ordinal = 2,
    type = type!!,
    index = index,
    annotations = annotations,
    receiver = receiver,
    method = method,
    strongReferenceInstance = true
) {
    /**
     * The moshi argument is ignored; only the writer and value are used.
     */
    override fun write(moshi: Joshi, writer: JsonWriter, value: Any?) {
        return write(writer = writer, value = value)
    }
}
