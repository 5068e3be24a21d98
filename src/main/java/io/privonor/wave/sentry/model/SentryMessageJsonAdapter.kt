/*
 * Reads and writes SentryMessage as a JSON object with the single key formatted. fromJson skips
 * any other key and throws if formatted is null or absent. toJson rejects a null value and writes
 * the one key.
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

@Suppress("unused")
internal class SentryMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SentryMessage>() {
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("formatted")
    private val stringAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java, emptySet(), "formatted")

    override fun fromJson(reader: JsonReader): SentryMessage {
        reader.beginObject()
        var formatted: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, while a missing key is caught only after
                // endObject.
                0 -> formatted = stringAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("formatted", "formatted", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return SentryMessage(
            formatted = formatted ?: throw AdapterLookup.missingProperty("formatted", "formatted", reader),
        )
    }
    override fun toJson(writer: JsonWriter, value: SentryMessage?) : Unit {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("formatted")
        this.stringAdapter.toJson(writer, value.formatted)
        writer.endObject()
    }
    /**
     * The capacity 35 is the exact length: 21 characters of prefix, 13 for SentryMessage and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("SentryMessage").append(')') }
}
