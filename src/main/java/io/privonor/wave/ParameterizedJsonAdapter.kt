/*
 * Reads a value by letting a JSON adapter for types[0] parse it and passing the result through
 * invokeGetter. initAdapters must run before read, since delegate is only assigned there.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

class ParameterizedJsonAdapter(
    type: Type,
    private val qualifierAnnotations: Set<Annotation>,
    endpoint: Any?,
    method: Method,
    lenient: Boolean,
    private val types: Array<Type>,
    private val typeAnnotations: Set<Annotation>,
    index: Int,
) : ParameterBinding(
    parameterIndex = 1,
    type = type,
    parameterCount = index,
    annotations = qualifierAnnotations,
    adapter = endpoint,
    method = method,
    required = lenient
) {

    private lateinit var delegate: JsonAdapter<*>

    override fun read(moshi: Moshi, reader: JsonReader): Any? = invokeGetter(delegate.fromJson(reader))

    override fun initAdapters(moshi: Moshi, factory: JsonAdapterFactory) {
        super.initAdapters(moshi, factory)
        // When types[0] and its annotations equal this binding's own, nextAdapter skips factory so
        // the lookup does not resolve back through it.
        delegate = if (TypeUtils.isSameType(types[0], type) && typeAnnotations == qualifierAnnotations) {
            moshi.nextAdapter(factory, types[0], typeAnnotations)
        } else {
            moshi.adapter(types[0], typeAnnotations)
        }
    }

}
