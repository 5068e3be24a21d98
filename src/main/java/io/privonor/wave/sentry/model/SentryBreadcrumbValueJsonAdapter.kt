/*
 * Converts SentryBreadcrumbValue to and from JSON. fromJson collects each field into a nullable
 * local and tracks in mask0 which defaulted properties (timestamp and data) actually appeared. If
 * both appeared, it calls the primary constructor directly; otherwise it calls Kotlin's synthetic
 * default-arguments constructor through reflection so that missing ones take their declared
 * defaults. type, category, message and level are required, and an explicit JSON null for any
 * field throws.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.selectName
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.LogLevel
import io.privonor.wave.Moshi
import io.privonor.wave.StringUtil
import io.privonor.wave.TypeUtils
import io.privonor.wave.Util

import java.lang.reflect.Constructor

internal class SentryBreadcrumbValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SentryBreadcrumbValue>() {
    /**
     * The option indexes 0 to 5 are also the constructor parameter positions that the mask bits
     * refer to: timestamp is bit 0 and data is bit 4.
     */
    private val options = EncodedOptionsFactory.createOptions(
        "timestamp",
        "type",
        "category",
        "message",
        "data",
        "level",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timestamp",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val mapAdapter = moshi.adapter<Map<String, Any>>(
        TypeUtils.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "data"
    )

    private val levelAdapter: JsonAdapter<LogLevel> = moshi.adapter(
        LogLevel::class.java,
        emptySet(),
        "level",
    )

    /**
     * Caches the reflective constructor lookup; threads that race may each look it up, and the
     * last write stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SentryBreadcrumbValue>? = null

    override fun fromJson(reader: JsonReader): SentryBreadcrumbValue {
        // Starts at 0L rather than null so the reflective call can unbox it into the primitive
        // long parameter; the value is ignored while bit 0 of mask0 is still set.
        var timestamp: Long? = 0L
        var type: String? = null
        var category: String? = null
        var message: String? = null
        var data: Map<String, Any>? = null
        var level: LogLevel? = null
        // All bits set means every parameter starts out marked as defaulted; reading a defaulted
        // field clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    // Clearing bit 0 turns -1 into -2, and clearing bit 4 (0x10) afterwards turns
                    // -2 into -18.
                    mask0 = mask0 and 1.inv()
                }

                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )

                2 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "category", "category",
                        reader
                    )

                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "message", "message",
                        reader
                    )

                4 -> {
                    data = mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> level = levelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "level", "level",
                        reader
                    )
            }
        }
        reader.endObject()
        // -18 means both defaulted properties (timestamp and data) were read, so no defaults are needed
        return if (mask0 == -18) {
            // timestamp can only have been given non-null values, so the !! cannot fail here.
            SentryBreadcrumbValue(
                timestamp = timestamp!!,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data as Map<String, Any>,
                level = level ?: throw Util.missingProperty("level", "level", reader)
            )
        } else {
            val localConstructor: Constructor<SentryBreadcrumbValue> =
                constructorRef ?: SentryBreadcrumbValue::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    LogLevel::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Passes data as null when it was absent; the set bit 4 in mask0 makes the constructor
            // use emptyMap instead, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                timestamp,
                type ?: throw Util.missingProperty("type", "type", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                message
                    ?: throw Util.missingProperty("message", "message", reader),
                data,
                level ?: throw Util.missingProperty("level", "level", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SentryBreadcrumbValue?,
    ) {
        // Writes every property, including those that held their defaults, so the output always
        // has all six keys.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("timestamp")
            longAdapter.toJson(writer, value.timestamp)

            writer.name("type")
            stringAdapter.toJson(writer, value.type)

            writer.name("category")
            stringAdapter.toJson(writer, value.category)

            writer.name("message")
            stringAdapter.toJson(writer, value.message)

            writer.name("data")
            mapAdapter.toJson(writer, value.data)

            writer.name("level")
            levelAdapter.toJson(writer, value.level)

            writer.endObject()
        }
    }

    override fun toString(): String =
        StringUtil.buildString(43, "GeneratedJsonAdapter(SentryBreadcrumbValue)", "toString(...)")
}
