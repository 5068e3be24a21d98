/*
 * Converts SentryResponse to and from a JSON object with the capitalized keys Enabled and Timeout.
 * fromJson requires both keys and skips all others. It throws for a null value at once and for a
 * missing key after the object ends. createdAt is neither read nor written.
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
internal class SentryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SentryResponse>() {
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("Enabled", "Timeout")
    /**
     * In Kotlin, Boolean::class.java and Long::class.java are the primitive boolean and long
     * types, so these adapters are looked up for primitives.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.lookupAdapter(Boolean::class.java, emptySet(), "enabled")
    private val longAdapter: JsonAdapter<Long> = moshi.lookupAdapter(Long::class.java, emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): SentryResponse {
        reader.beginObject()
        var enabled: Boolean? = null
        var timeout: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("enabled", "Enabled", reader)
                1 -> timeout = longAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("timeout", "Timeout", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The constructor is called without createdAt, so its default timestamp is taken at decode
        // time. Decoding the same text twice can therefore give different createdAt values.
        return SentryResponse(
            enabled = enabled ?: throw AdapterLookup.missingProperty("enabled", "Enabled", reader),
            timeout = timeout ?: throw AdapterLookup.missingProperty("timeout", "Timeout", reader),
        )
    }
    override fun toJson(writer: JsonWriter, value: SentryResponse?) : Unit {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Enabled")
        this.booleanAdapter.toJson(writer, value.enabled)
        writer.name("Timeout")
        this.longAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("SentryResponse").append(')') }
}
