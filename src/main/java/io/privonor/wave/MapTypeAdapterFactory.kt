/*
 * Creates map adapters for Joshi. It returns null for any annotated type and for any type whose
 * raw type is not exactly Map, leaving those to other factories. Otherwise it works out the key
 * and value types and builds a CollectionJsonAdapterFactory adapter for them, then returns it
 * after calling nullSafe.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Properties

/**
 * Factory that creates adapters for serializing and deserializing maps.
 */
public class MapTypeAdapterFactory : JsonAdapterFactory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Joshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) {
            return null
        }

        val rawType = type.rawType()

        if (rawType != Map::class.java) {
            return null
        }

        val keyAndValue: Array<Type> =
            if (type == Properties::class.java) {
                // Treat Properties as Map<String, String>, not Map<Object, Object>
                arrayOf(String::class.java, String::class.java)
            } else if (Map::class.java.isAssignableFrom(rawType)) { // Find a superclass with two type parameters.
                // Resolves Map's own type parameters against the requested type; for example,
                // Map<String, Int> yields the arguments String and Int.
                val genericSupertype = getGenericSupertype(type, rawType, Map::class.java)
                val supertype = genericSupertype.resolve(type, rawType, LinkedHashSet())
                if (supertype is ParameterizedType) {
                    supertype.actualTypeArguments
                } else {
                    // A map type with no type arguments falls back to Any for both key and value.
                    arrayOf(Any::class.java, Any::class.java)
                }
            } else {
                throw IllegalArgumentException()
            }

        return CollectionJsonAdapterFactory(moshi, keyAndValue[0], keyAndValue[1]).nullSafe()
    }
}
