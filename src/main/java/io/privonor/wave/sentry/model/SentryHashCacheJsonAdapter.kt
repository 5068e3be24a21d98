/*
 * Converts a SentryHashCache to and from a JSON object with the keys hash, createdAt and timeout.
 * fromJson reads the keys in any order into locals, skips unknown keys, and requires hash and
 * timeout. A missing createdAt is left to the class's own default, which needs a reflectively
 * found constructor that is looked up once and kept in cachedConstructor. toJson writes all three
 * keys.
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
import java.lang.reflect.Constructor

@Suppress("unused")
internal class SentryHashCacheJsonAdapter(moshi: Moshi) : JsonAdapter<SentryHashCache>() {
    /**
     * Filled by the first decode that lacks createdAt. Being volatile, a value stored by one
     * thread is seen by the others.
     */
    @Volatile
    private var cachedConstructor: Constructor<SentryHashCache>? = null
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("hash", "createdAt", "timeout")
    private val stringAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java, emptySet(), "hash")
    private val longAdapter: JsonAdapter<Long> = moshi.lookupAdapter(Long::class.javaPrimitiveType!!, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): SentryHashCache {
        reader.beginObject()
        // Every bit starts set, and only the bit with value 2 is ever cleared, when createdAt is
        // read. So -1 means createdAt was absent and -3 means it was present.
        var mask0 = -1
        var hash: String? = null
        var createdAt: Long = 0L
        var timeout: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once. A key that never appears is caught only after
                // the object ends.
                0 -> hash = stringAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("hash", "hash", reader)
                1 -> {
                    createdAt = longAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("createdAt", "createdAt", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> timeout = longAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("timeout", "timeout", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // With createdAt given, -1 with the value 2 cleared is -3, so the plain constructor is
        // used. Otherwise the constructor taking the mask and a marker is called with that bit
        // still set, so the class supplies its createdAt default. In both branches a missing hash
        // or timeout throws.
        return if (mask0 == -3) { SentryHashCache(
            hash = hash ?: throw AdapterLookup.missingProperty("hash", "hash", reader),
            createdAt = createdAt,
            timeout = timeout ?: throw AdapterLookup.missingProperty("timeout", "timeout", reader),
        ) } else { val localConstructor: Constructor<SentryHashCache> = this.cachedConstructor ?: SentryHashCache::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, AdapterLookup.defaultConstructorMarker).also { this.cachedConstructor = it }
            localConstructor.newInstance(hash ?: throw AdapterLookup.missingProperty("hash", "hash", reader), createdAt, timeout ?: throw AdapterLookup.missingProperty("timeout", "timeout", reader), mask0, null) }
    }
    override fun toJson(writer: JsonWriter, value: SentryHashCache?) : Unit {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hash")
        this.stringAdapter.toJson(writer, value.hash)
        writer.name("createdAt")
        this.longAdapter.toJson(writer, value.createdAt)
        writer.name("timeout")
        this.longAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("SentryHashCache").append(')') }
}
