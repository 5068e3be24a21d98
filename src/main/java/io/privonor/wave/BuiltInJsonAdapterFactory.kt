/*
 * Supplies the built-in JSON adapters for primitives, their boxed forms, String and Any, and falls
 * back to reflective or enum adapters for other types. Primitive types get the shared raw
 * adapters, while boxed and reference types get nullSafe wrappers so a JSON null maps to null.
 * expectInt reads an integer and enforces an inclusive range.
 */
package io.privonor.wave

import java.lang.reflect.Type

internal object BuiltInJsonAdapterFactory : JsonAdapterFactory {
    val BOOLEAN_ADAPTER: JsonAdapter<Boolean> = BooleanJsonAdapter()
    val BYTE_ADAPTER: JsonAdapter<Byte> = ByteJsonAdapter()
    val CHAR_ADAPTER: JsonAdapter<Char> = CharAdapter()
    val DOUBLE_ADAPTER: JsonAdapter<Double> = DoubleJsonAdapter()
    val FLOAT_ADAPTER: JsonAdapter<Float> = FloatJsonAdapter()
    val INT_ADAPTER: JsonAdapter<Int> = IntegerJsonAdapter()
    val LONG_ADAPTER: JsonAdapter<Long> = LongJsonAdapter()
    val SHORT_ADAPTER: JsonAdapter<Short> = ShortJsonAdapter()
    val STRING_ADAPTER: JsonAdapter<String> = StringJsonAdapter()

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Joshi
    ): JsonAdapter<*>? {
        // Qualified types are left to other factories, so any annotation makes this factory
        // decline.
        if (annotations.isNotEmpty()) return null

        return when (type) {
            Boolean::class.javaPrimitiveType -> BOOLEAN_ADAPTER
            Byte::class.javaPrimitiveType -> BYTE_ADAPTER
            Char::class.javaPrimitiveType -> CHAR_ADAPTER
            Double::class.javaPrimitiveType -> DOUBLE_ADAPTER
            Float::class.javaPrimitiveType -> FLOAT_ADAPTER
            Int::class.javaPrimitiveType -> INT_ADAPTER
            Long::class.javaPrimitiveType -> LONG_ADAPTER
            Short::class.javaPrimitiveType -> SHORT_ADAPTER
            // A Kotlin Int? field has java.lang.Integer as its type, so it lands on these branches
            // and a JSON null reads as null instead of reaching the raw adapter.
            Boolean::class.javaObjectType -> BOOLEAN_ADAPTER.nullSafe()
            Byte::class.javaObjectType -> BYTE_ADAPTER.nullSafe()
            Char::class.javaObjectType -> CHAR_ADAPTER.nullSafe()
            Double::class.javaObjectType -> DOUBLE_ADAPTER.nullSafe()
            Float::class.javaObjectType -> FLOAT_ADAPTER.nullSafe()
            Int::class.javaObjectType -> INT_ADAPTER.nullSafe()
            Long::class.javaObjectType -> LONG_ADAPTER.nullSafe()
            Short::class.javaObjectType -> SHORT_ADAPTER.nullSafe()
            String::class.java -> STRING_ADAPTER.nullSafe()
            Any::class.java -> ObjectAdapter(moshi).nullSafe()
            else -> {
                val rawType = TypeUtils.toClass(type)
                // A reflective adapter wins over the enum fallback, and a type matched by neither
                // gets null from this factory.
                AdapterLookup.getReflectiveAdapter<Any>(moshi, type, rawType)
                    ?: if (rawType.isEnum) {
                        @Suppress("UNCHECKED_CAST")
                        EnumAdapter(rawType as Class<out Enum<*>?>).nullSafe()
                    } else {
                        null
                    }
            }
        }
    }

    fun expectInt(reader: JsonReader, expected: String, min: Int, max: Int): Int {
        val result = reader.nextInt()
        // The range is inclusive: with min 0 and max 255, reading 256 throws SdkException naming
        // the expected text, the value and the reader's path.
        if (result !in min..max) {
            throw SdkException(
                String.format(
                    "Expected %s but was %s at path %s",
                    expected,
                    result,
                    reader.getPath()
                )
            )
        }
        return result
    }
}
