/*
 * Gathers the Util and Types helpers of the JSON layer behind JVM-static names, so generated
 * adapters and other code call one place. The factory field is the entry point: asked for an
 * adapter, it declines annotated requests and classes without GenerateAdapter, and otherwise
 * getReflectiveAdapter loads the generated adapter class and builds it with the Moshi instance.
 * Several members are plain aliases that return the same value or call.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Lookup helpers of the JSON layer; the generated adapters' Util. */
object AdapterLookup {
    /**
     * The !! makes first use of this object throw NullPointerException when Util gives no marker
     * class; both marker fields hold that same class.
     */
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!
    @JvmField
    val defaultConstructorMarker: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!
    @JvmField
    val noAnnotations: Set<Annotation> = Util.NO_ANNOTATIONS
    @JvmField
    val defaultAnnotations: Set<Annotation> = Util.NO_ANNOTATIONS

    /** Gives the generated adapter of each class marked [GenerateAdapter]. */
    @JvmField
    val GENERATED_ADAPTER_FACTORY = com.squareup.moshi.JsonAdapter.Factory { type, annotations, moshi ->
        val rawType = Types.getRawType(type)
        // Returning null lets Moshi move on to its next factory, both for requests with qualifier
        // annotations and for classes not marked.
        if (annotations.isNotEmpty() || !rawType.isAnnotationPresent(GenerateAdapter::class.java)) {
            null
        } else {
            // Any only fills the type parameter; the adapter built is the one generated for
            // rawType.
            getReflectiveAdapter<Any>(moshi, type, rawType)
        }
    }

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader) =
        Util.unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader) =
        Util.missingProperty(propertyName, jsonName, reader)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun jsonAnnotations(annotations: Array<Annotation>): Set<Annotation> =
        Util.jsonAnnotations(annotations) as Set<Annotation>

    @JvmStatic
    fun annotationSet(annotations: Array<Annotation>): Set<Annotation> = jsonAnnotations(annotations)

    @JvmStatic
    fun canonicalType(type: Type): Type = Util.canonicalize(type)

    /**
     * A class prints by its binary name, such as java.util.Map$Entry for a nested class; any other
     * type falls back to its toString.
     */
    @JvmStatic
    fun typeToString(type: Type): String = if (type is Class<*>) type.name else type.toString()

    /**
     * Returns the generated adapter of [rawType] (the class named by Types.generatedJsonAdapterName),
     * or null when it has none.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getReflectiveAdapter(moshi: Moshi, type: Type, rawType: Class<*>): JsonAdapter<T>? {
        val adapterClass = try {
            // Loads and initializes the class through rawType's own class loader, so the adapter
            // is found even when the model class came from a different loader.
            Class.forName(Types.generatedJsonAdapterName(rawType.name), true, rawType.classLoader)
        } catch (e: ClassNotFoundException) {
            return null
        }
        // A parameterized request such as Box<Foo> needs the constructor that also takes the type
        // arguments, here an array holding Foo; a plain class uses the one-argument constructor.
        val adapter = if (type is ParameterizedType) {
            val constructor = adapterClass.getDeclaredConstructor(Moshi::class.java, Array<Type>::class.java)
            // Lets a non-public constructor be invoked; an absent constructor throws
            // NoSuchMethodException, which this method does not catch.
            constructor.isAccessible = true
            constructor.newInstance(moshi, type.actualTypeArguments)
        } else {
            val constructor = adapterClass.getDeclaredConstructor(Moshi::class.java)
            constructor.isAccessible = true
            constructor.newInstance(moshi)
        }
        // nullSafe reads a JSON null as null and writes null as JSON null, so the generated code
        // only ever sees non-null values.
        return (adapter as JsonAdapter<T>).nullSafe()
    }
}

/** Type helpers of the JSON layer, on moshi's Types. */
object TypeUtils {
    @JvmStatic
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)

    @JvmStatic
    fun getRawType(type: Type): Class<*> = Types.getRawType(type)

    @JvmStatic
    fun rawType(type: Type): Class<*> = Types.getRawType(type)

    @JvmStatic
    fun toClass(type: Type): Class<*> = Types.getRawType(type)

    /**
     * typesEqual, isEqual and isSameType are three names for one Types.equals call.
     */
    @JvmStatic
    fun typesEqual(a: Type?, b: Type?): Boolean = Types.equals(a, b)

    @JvmStatic
    fun isEqual(a: Type?, b: Type?): Boolean = Types.equals(a, b)

    @JvmStatic
    fun isSameType(a: Type?, b: Type?): Boolean = Types.equals(a, b)

    @JvmStatic
    fun matchesType(a: Type, b: Type): Boolean = Util.typesMatch(a, b)
}
