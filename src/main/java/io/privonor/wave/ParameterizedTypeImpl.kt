/*
 * Implements java.lang.reflect.ParameterizedType from an owner, a raw type and an argument array,
 * with equality delegated to TypeUtils.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ParameterizedTypeImpl(
    private val ownerType: Type?,
    private val rawType: Type,
    private val typeArguments: Array<out Type>
) : ParameterizedType {
    override fun equals(other: Any?): Boolean {
        return other is ParameterizedType && TypeUtils.isEqual(this, other)
    }

    /**
     * Returns a copy, so callers cannot change this instance's arguments.
     */
    override fun getActualTypeArguments() = typeArguments.clone()

    override fun getOwnerType() = ownerType

    override fun getRawType() = rawType

    override fun hashCode(): Int {
        // A null owner contributes 0 to the hash.
        return typeArguments.contentHashCode() xor
                rawType.hashCode() xor
                (ownerType?.hashCode() ?: 0)
    }

    /**
     * Prints the raw type and then the arguments, without the owner. For example, Map with String
     * and Integer gives "java.util.Map<java.lang.String, java.lang.Integer>".
     */
    override fun toString() = buildString(30 * (typeArguments.size + 1)) {
        append(typeName(rawType))
        if (typeArguments.isEmpty()) {
            return@buildString
        }

        append("<").append(typeName(typeArguments[0]))
        for (i in 1 until typeArguments.size) {
            append(", ").append(typeName(typeArguments[i]))
        }
        append(">")
    }
}

/**
 * Class.getName shows nested classes with '$'.
 */
private fun typeName(type: Type): String = if (type is Class<*>) type.name else type.toString()
