/*
 * Supplies JSON adapters for List, Collection and Set types. It resolves their element type and
 * wraps the element adapter in a collection adapter that passes null through.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** Creates adapters for [List], [Collection] and [Set] types. */
internal class CollectionAdapterFactory : JsonAdapterFactory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null declines annotated types and leaves them to other factories.
        if (annotations.isNotEmpty()) return null
        return when (Types.getRawType(type)) {
            // List and Collection share one adapter class; Set gets its own.
            List::class.java, Collection::class.java ->
                ArrayListCollectionFactory(moshi.adapter<Any>(collectionElementType(type), Util.NO_ANNOTATIONS)).nullSafe()
            Set::class.java ->
                LinkedSetCollectionFactory(moshi.adapter<Any>(collectionElementType(type), Util.NO_ANNOTATIONS)).nullSafe()
            else ->
                null
        }
    }

    /** Resolves the element type of [type] as seen through [Collection]; [Object] when it is not parameterized. */
    private fun collectionElementType(type: Type): Type {
        if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
            throw IllegalArgumentException()
        }
        var collectionType = Util.getGenericSupertype(type, Collection::class.java, Collection::class.java)
            .let { Util.resolve(type, Collection::class.java, it) }
        // A wildcard such as ? extends Foo is replaced by its first upper bound, Foo.
        if (collectionType is WildcardType) {
            collectionType = collectionType.upperBounds[0]
        }
        // List<String> gives String; a raw List has no type arguments, so its elements are read as
        // Object.
        return if (collectionType is ParameterizedType) {
            collectionType.actualTypeArguments[0]
        } else {
            Any::class.java
        }
    }
}
