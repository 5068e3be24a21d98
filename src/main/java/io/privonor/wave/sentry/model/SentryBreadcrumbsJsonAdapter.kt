/*
 * Converts SentryBreadcrumbs to and from a JSON object with a single key, values. fromJson reads
 * the list if present and records in mask0 whether it appeared. It then either calls the primary
 * constructor or falls back to the reflective default-arguments constructor so that a missing list
 * becomes emptyList. toJson always writes the values key.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.selectName
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.StringUtil
import io.privonor.wave.TypeUtils
import io.privonor.wave.Util

import java.lang.reflect.Constructor

internal class SentryBreadcrumbsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SentryBreadcrumbs>() {
    private val options = EncodedOptionsFactory.createOptions("values")

    /**
     * Delegates each element to the adapter that Moshi resolves for SentryBreadcrumbValue.
     */
    private val listAdapter = moshi.adapter<List<SentryBreadcrumbValue>>(
        TypeUtils.newParameterizedType(List::class.java, SentryBreadcrumbValue::class.java),
        emptySet(),
        "values",
    )

    /**
     * Looked up at most once per racing thread and then reused across calls.
     */
    @Volatile
    private var constructorRef: Constructor<SentryBreadcrumbs>? = null

    override fun fromJson(reader: JsonReader): SentryBreadcrumbs {
        var values: List<SentryBreadcrumbValue>? = null
        // Bit 0 set means values is still defaulted; after values is read, clearing it leaves -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null list throws here instead of falling back to the default.
                    values = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("values", "values", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means "values" was read, so the default constructor is not needed
        return if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            SentryBreadcrumbs(values = values as List<SentryBreadcrumbValue>)
        } else {
            // Reached only when values was absent, for example with an empty object, or with only
            // unknown keys.
            val localConstructor: Constructor<SentryBreadcrumbs> =
                constructorRef ?: SentryBreadcrumbs::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // values is null here, and mask0 is still -1, so the constructor substitutes
            // emptyList.
            localConstructor.newInstance(values, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SentryBreadcrumbs?,
    ) {
        // A null top-level value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("values")
            listAdapter.toJson(writer, value.values)
            writer.endObject()
        }
    }

    override fun toString(): String =
        StringUtil.buildString(39, "GeneratedJsonAdapter(SentryBreadcrumbs)", "toString(...)")
}
