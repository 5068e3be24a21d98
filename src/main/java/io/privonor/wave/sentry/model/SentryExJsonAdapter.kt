/*
 * Converts a SentryEx to and from a JSON object with a single "values" array. fromJson tracks
 * whether the key appeared in a one-bit mask. It uses the primary constructor when the key is
 * present. Otherwise it uses a reflectively found defaults constructor, cached in a volatile
 * field, so the declared emptyList() default applies.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.lookupAdapter
import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.StringUtil
import io.privonor.wave.TypeUtils

import java.lang.reflect.Constructor

internal class SentryExJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SentryEx>() {
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("values")

    /**
     * Looked up as a parameterized List of SentryExceptionValue, so each element is handled by the
     * element adapter that moshi resolves for that type.
     */
    private val valuesAdapter: JsonAdapter<List<SentryEx.SentryExceptionValue>> =
        moshi.lookupAdapter(
            TypeUtils.newParameterizedType(List::class.java, SentryEx.SentryExceptionValue::class.java),
            emptySet(),
            "values",
        )

    @Volatile
    private var cachedConstructor: Constructor<SentryEx>? = null

    override fun fromJson(reader: JsonReader): SentryEx {
        reader.beginObject()
        // values is the only defaulted parameter, so bit 0x1 is the only bit ever cleared.
        var mask0 = -1 // a cleared bit marks a defaulted parameter that was read.
        var values: List<SentryEx.SentryExceptionValue>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    values = valuesAdapter.fromJson(reader)
                    if (values == null) {
                        throw AdapterLookup.unexpectedNull("values", "values", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -1 and 0x1.inv() gives 0xfffffffe, so equality means "values" was read and is non-null.
        // An object without the key keeps mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SentryEx(values!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.cachedConstructor
                ?: SentryEx::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    AdapterLookup.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // values is null here with bit 0 still set, so the constructor substitutes
            // emptyList(). The final null fills the marker parameter.
            return localConstructor.newInstance(
                values, // 0
                mask0, // 1
                null, // 2
            )
        }
    }

    /**
     * A null SentryEx is rejected; otherwise "values" is always written.
     */
    override fun toJson(writer: JsonWriter, value: SentryEx?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String =
        StringUtil.buildString(30, "GeneratedJsonAdapter(SentryEx)", "toString(...)")
}
