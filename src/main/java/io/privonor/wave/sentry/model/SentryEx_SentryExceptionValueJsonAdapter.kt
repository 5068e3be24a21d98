/*
 * Converts a SentryExceptionValue to and from a JSON object with type, value, module and
 * stacktrace. fromJson reads keys in any order. It fails on a JSON null for any non-null field and
 * on any missing required key. No parameter has a default, so it always calls the constructor
 * directly. toJson writes all four keys in the same order as options.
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

internal class SentryEx_SentryExceptionValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SentryEx.SentryExceptionValue>() {
    /**
     * The when branches in fromJson use each key's position in this list.
     */
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions(
        "type",
        "value",
        "module",
        "stacktrace",
    )

    /**
     * Shared by type and module, and both throw on null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.lookupAdapter(String::class.java, emptySet(), "type")

    /**
     * Nullable, so a JSON null for "value" is stored as null instead of failing.
     */
    private val valueAdapter: JsonAdapter<String?> =
        moshi.lookupAdapter(String::class.java, emptySet(), "value")

    private val stacktraceAdapter: JsonAdapter<SentryStacktrace> =
        moshi.lookupAdapter(SentryStacktrace::class.java, emptySet(), "stacktrace")

    /**
     * Each required local starts as null and is checked in two ways: a JSON null fails in the
     * loop, and an absent key fails at construction.
     */
    override fun fromJson(reader: JsonReader): SentryEx.SentryExceptionValue {
        reader.beginObject()
        var type: String? = null
        var value: String? = null
        var module: String? = null
        var stacktrace: SentryStacktrace? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw AdapterLookup.unexpectedNull("type", "type", reader)
                    }
                }

                // A missing "value" and an explicit null both yield null.
                1 -> value = valueAdapter.fromJson(reader)
                2 -> {
                    module = stringAdapter.fromJson(reader)
                    if (module == null) {
                        throw AdapterLookup.unexpectedNull("module", "module", reader)
                    }
                }

                3 -> {
                    stacktrace = stacktraceAdapter.fromJson(reader)
                    if (stacktrace == null) {
                        throw AdapterLookup.unexpectedNull("stacktrace", "stacktrace", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run in argument order, so a JSON object lacking both type and
        // module reports type.
        return SentryEx.SentryExceptionValue(
            type = type ?: throw AdapterLookup.missingProperty("type", "type", reader),
            value = value,
            module = module ?: throw AdapterLookup.missingProperty("module", "module", reader),
            stacktrace = stacktrace ?: throw AdapterLookup.missingProperty("stacktrace", "stacktrace", reader)
        )
    }

    /**
     * A null value is rejected. A null "value" field is still written, passed to its adapter as
     * null.
     */
    override fun toJson(writer: JsonWriter, value: SentryEx.SentryExceptionValue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("module")
        stringAdapter.toJson(writer, value.module)
        writer.name("stacktrace")
        stacktraceAdapter.toJson(writer, value.stacktrace)
        writer.endObject()
    }

    override fun toString(): String =
        StringUtil.buildString(51, "GeneratedJsonAdapter(SentryEx.SentryExceptionValue)", "toString(...)")
}
