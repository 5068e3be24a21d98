package io.privonor.wave

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

internal class GenericArrayTypeAdapterFactory : JsonAdapterFactory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only generic arrays and array classes are handled. A non-array Class has a null
        // componentType, so this factory declines and another adapter is used.
        val componentType = when {
            type is GenericArrayType -> type.genericComponentType
            type is Class<*> -> type.componentType
            else -> null
        } ?: return null

        // Annotated array types are declined.
        if (annotations.isNotEmpty()) return null

        val componentClass = TypeUtils.rawType(componentType)

        val adapter = moshi.lookupAdapter<Any>(componentType, AdapterLookup.noAnnotations, null)
        val annotatedAdapter = ArrayJsonAdapter(componentClass, adapter)
        // With nullSafe, a JSON null maps to null without reaching the array adapter.
        return annotatedAdapter.nullSafe()
    }
}
