/*
 * Maps SentrySdk to and from a JSON object with the keys name and version, and one String adapter
 * serves both. fromJson rejects a JSON null for either key, skips other keys and records in mask0
 * which keys appeared. When one or both keys are absent, it calls a reflectively found
 * constructor, cached after the first lookup, that fills the missing fields from the class
 * defaults.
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
internal class SentrySdkJsonAdapter(moshi: Moshi) : JsonAdapter<SentrySdk>() {
    @Volatile
    private var cachedConstructor: Constructor<SentrySdk>? = null
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("name", "version")
    private val stringAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java, emptySet(), "sdkName")

    override fun fromJson(reader: JsonReader): SentrySdk {
        reader.beginObject()
        // Bit 0 stands for name and bit 1 for version, and each is cleared when its key is read.
        var mask0 = -1
        var sdkName: String? = null
        var sdkVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sdkName = stringAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("sdkName", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sdkVersion = stringAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("sdkVersion", "version", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // With both keys present, -1 with 1 and 2 cleared is -4, so the plain constructor is used.
        // Example: {"name":"x"} leaves mask0 at -2, so bit 1 stays set, version takes its default
        // and name is x.
        return if (mask0 == -4) { @Suppress("UNCHECKED_CAST") SentrySdk(
            sdkName = sdkName as String,
            sdkVersion = sdkVersion as String,
        ) } else { val localConstructor: Constructor<SentrySdk> = this.cachedConstructor ?: SentrySdk::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, AdapterLookup.defaultConstructorMarker).also { this.cachedConstructor = it }
            localConstructor.newInstance(sdkName, sdkVersion, mask0, null) }
    }
    override fun toJson(writer: JsonWriter, value: SentrySdk?) : Unit {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.sdkName)
        writer.name("version")
        this.stringAdapter.toJson(writer, value.sdkVersion)
        writer.endObject()
    }
    /**
     * The capacity 31 is the exact length: 21 prefix characters, 9 for SentrySdk and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("SentrySdk").append(')') }
}
