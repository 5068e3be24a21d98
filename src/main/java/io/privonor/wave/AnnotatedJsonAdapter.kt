/*
 * Serializes a value by passing it through invokeGetter and writing the result with a delegate
 * adapter chosen for the method's return type and annotations. initAdapters must run before write,
 * because delegate is lateinit and is only set there.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

public class AnnotatedJsonAdapter(
    public val qualifierAnnotations: Set<Annotation>,
    target: Any?,
    method: Method,
    nullable: Boolean,
    public val parameterTypes: Array<Type>,
    public val returnType: Type,
    public val returnTypeAnnotations: Set<Annotation>,
    paramType: Type?,
    offset: Int,
) : ParameterBinding(1, paramType!!, offset, qualifierAnnotations, target, method, nullable) {

    public lateinit var delegate: JsonAdapter<Any?>

    override fun initAdapters(moshi: Moshi, factory: JsonAdapterFactory) {
        super.initAdapters(moshi, factory)
        // When the first parameter type and qualifiers match the return type and its annotations,
        // nextAdapter skips this factory so the lookup cannot hand back this same binding.
        delegate = if (TypeUtils.typesEqual(parameterTypes[0], returnType) &&
            qualifierAnnotations == returnTypeAnnotations
        ) {
            moshi.nextAdapter(factory, returnType, returnTypeAnnotations)
        } else {
            moshi.adapter(returnType, returnTypeAnnotations)
        }
    }

    override fun write(moshi: Moshi, writer: JsonWriter, value: Any?) {
        delegate.toJson(writer, invokeGetter(value))
    }
}
