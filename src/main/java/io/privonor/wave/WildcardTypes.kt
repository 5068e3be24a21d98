/*
 * Builds a WildcardTypeImpl under Java's wildcard rules: exactly one upper bound and at most one
 * lower bound.
 */
package io.privonor.wave

import java.lang.reflect.Type

object WildcardTypes {

    fun createWildcard(upperBounds: Array<Type>, lowerBounds: Array<Type>): WildcardTypeImpl {
        require(lowerBounds.size <= 1)
        require(upperBounds.size == 1)

        // A lower bound (? super T) requires the upper bound to be Object.
        return if (lowerBounds.size == 1) {
            lowerBounds[0].validateType()
            require(upperBounds[0] == Any::class.java)
            WildcardTypeImpl(Any::class.java, lowerBounds[0].normalizeType())
        } else {
            upperBounds[0].validateType()
            WildcardTypeImpl(upperBounds[0].normalizeType(), null)
        }
    }
}
