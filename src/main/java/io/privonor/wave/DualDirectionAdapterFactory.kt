/*
 * Builds a JSON adapter for a type matched by registered to-JSON and/or from-JSON bindings. When
 * only one side has a binding, the next adapter in the registry supplies the other direction. Both
 * bindings are initialised before they are wrapped in an AnnotatedJsonAdapter.
 */
package io.privonor.wave

import java.lang.reflect.Type

internal class DualDirectionAdapterFactory(
    private val toAdapters: ArrayList<ParameterBinding>,
    private val fromAdapters: ArrayList<ParameterBinding>
) : JsonAdapterFactory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: JsonAdapterRegistry): JsonTypeAdapter<*>? {
        val toKey = toAdapters.find(type, annotations)
        val fromKey = fromAdapters.find(type, annotations)
        // Returning null lets the registry move on to other factories for this type.
        if (toKey == null && fromKey == null) return null

        val delegate: JsonTypeAdapter<*>? = try {
            // The delegate is fetched only when exactly one side is bound; a lookup failure is
            // rethrown naming the missing side.
            if (toKey == null || fromKey == null) {
                moshi.nextAdapter<Any>(this, type, annotations)
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            val missingAnnotation = if (toKey == null) "@ToJson" else "@FromJson"
            throw IllegalArgumentException("No $missingAnnotation adapter for ${type.describe(annotations)}", e)
        }
        toKey?.initAdapters(moshi, this)
        fromKey?.initAdapters(moshi, this)

        return AnnotatedJsonAdapter(toKey, delegate, moshi, fromKey, annotations, type)
    }
}
