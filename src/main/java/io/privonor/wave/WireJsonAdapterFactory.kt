/*
 * Moshi adapter factory for Wire types. AnyMessage gets an adapter that resolves types through the
 * type-URL map. Message subclasses get a reflectively built runtime adapter wrapped for JSON.
 * WireEnum types get a formatter-based adapter. Annotated types, and every other type, return null
 * so Moshi tries other factories.
 */
package io.privonor.wave

import com.squareup.wire.AnyMessage
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.RuntimeEnumAdapter
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.EnumJsonFormatter
import com.squareup.wire.internal.createRuntimeMessageAdapter
import java.lang.reflect.Type

/**
 * A [JsonAdapter.Factory] for Wire types: [AnyMessage], Wire messages and Wire enums.
 * Annotated types and all other types are left to other factories (null is returned).
 */
class WireJsonAdapterFactory(
    val typeUrlToAdapter: Map<String, ProtoAdapter<*>>,
    val failOnUnknownFields: Boolean,
) : JsonAdapter.Factory {

    /**
     * Uses an empty type-URL map and sets failOnUnknownFields to false.
     */
    constructor() : this(emptyMap(), false)

    @Suppress("UNCHECKED_CAST")
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        if (annotations.isNotEmpty()) return null // Wire types don't have annotations.
        return when {
            rawType == AnyMessage::class.java -> AnyMessageJsonAdapter(moshi, typeUrlToAdapter)
            Message::class.java.isAssignableFrom(rawType) -> {
                // Builds the message adapter reflectively from the class and its class loader.
                // Per-field JSON adapters come from Moshi, and a List<String> adapter is passed
                // for unknown fields. nullSafe lets JSON null read and write as null.
                val messageAdapter = createRuntimeMessageAdapter<Nothing, Nothing>(
                    type as Class<Nothing>,
                    failOnUnknownFields,
                    rawType.classLoader,
                )
                val fieldJsonAdapters = MoshiJsonIntegration.jsonAdapters(messageAdapter, moshi)
                val unknownFieldsType = Types.newParameterizedType(List::class.java, String::class.java)
                val unknownFieldsAdapter = moshi.adapter(unknownFieldsType, Util.NO_ANNOTATIONS, null)
                MessageJsonAdapter(messageAdapter, fieldJsonAdapters, unknownFieldsAdapter).nullSafe()
            }
            WireEnum::class.java.isAssignableFrom(rawType) -> {
                // The enum is formatted through its runtime enum adapter, and nullSafe handles
                // JSON null.
                val enumAdapter = RuntimeEnumAdapter.create(type as Class<Nothing>)
                val formatter = EnumJsonFormatter(enumAdapter)
                EnumJsonAdapter(formatter).nullSafe()
            }
            else -> null // Other types this factory, let another factory try!
        }
    }
}
