/*
 * Base for a reflective JSON binding that invokes a Method on the adapter object. Each call passes
 * the instance, for setters the value, and one JsonAdapter for every parameter from parameterIndex
 * on. initAdapters must run first to fill those adapters, and until then the array holds nulls.
 * Subclasses override read and write, because the base versions throw.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// @formatter:off
@Suppress("TooGenericExceptionThrown", "UnusedPrivateMember", "unused")
abstract class ParameterBinding(
  val parameterIndex: Int,
  type: Type,
  parameterCount: Int,
  val annotations: Set<Annotation>,
  val adapter: Any?,
  val method: Method,
  val required: Boolean
) {
  val type: Type = AdapterLookup.canonicalType(type)
  /**
   * One slot for each parameter from parameterIndex on; e.g. 4 parameters with an index of 2 give
   * 2 slots.
   */
  val parameterAdapters = arrayOfNulls<JsonAdapter<Any?>>(parameterCount - parameterIndex)

  open fun read(moshi: Moshi, reader: JsonReader): Any? {
    throw AssertionError()
  }

  open fun write(
    moshi: Moshi,
    writer: JsonWriter,
    `value`: Any?
  ) {
    throw AssertionError()
  }

  @Suppress("UNCHECKED_CAST")
  fun invokeSetter(instance: Any?, value: Any?) {
    try {
      // Arguments go in the order instance, value, then the adapters, matching the layout of the
      // method's parameters.
      method.invoke(adapter, *arrayOf(instance, value, *parameterAdapters))
    } catch (e: IllegalAccessException) {
      // Only access failures become AssertionError; an exception thrown inside the invoked method
      // surfaces as InvocationTargetException.
      throw AssertionError()
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun invokeGetter(instance: Any?): Any? {
    return try {
      method.invoke(adapter, *arrayOf(instance, *parameterAdapters))
    } catch (e: IllegalAccessException) {
      throw AssertionError()
    }
  }

  open fun initAdapters(moshi: Moshi, factory: JsonAdapterFactory) {
    if (parameterAdapters.isNotEmpty()) {
      val parameterTypes = method.genericParameterTypes
      val parameterAnnotations = method.parameterAnnotations
      for (p in parameterIndex until parameterTypes.size) {
        // Each trailing parameter must be a parameterized type whose first type argument is the
        // type to resolve; a parameter that is not parameterized fails this cast with
        // ClassCastException.
        val parameterType = (parameterTypes[p] as ParameterizedType).actualTypeArguments[0]
        val annotationSet = AdapterLookup.annotationSet(parameterAnnotations[p])

        // a parameter with this method's own type and qualifiers is resolved past the given factory
        val needsNextAdapter = TypeUtils.isEqual(this.type, parameterType) && this.annotations == annotationSet
        parameterAdapters[p - parameterIndex] = if (needsNextAdapter) moshi.nextAdapter(factory, parameterType, annotationSet) else moshi.adapter(parameterType, annotationSet)
      }
    }
  }
}
