/*
 * Maps SentryOsContext to and from a JSON object in which kernelVersion uses the key
 * kernel_version. fromJson records in mask0 which of the four defaulted fields appeared. It calls
 * the plain constructor when all of them did, and otherwise a cached reflective constructor that
 * fills the missing ones from the class defaults. Only name rejects a JSON null. Version, build,
 * kernel_version and rooted accept null, and an absent rooted becomes null rather than an error.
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
internal class SentryOsContextJsonAdapter(moshi: Moshi) : JsonAdapter<SentryOsContext>() {
    @Volatile
    private var cachedConstructor: Constructor<SentryOsContext>? = null
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("name", "version", "build", "kernel_version", "rooted")
    private val nameAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java, emptySet(), "name")
    private val stringAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java, emptySet(), "version")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.lookupAdapter(Boolean::class.javaObjectType, emptySet(), "rooted")

    override fun fromJson(reader: JsonReader): SentryOsContext {
        reader.beginObject()
        // Bits 0 to 3 stand for name, version, build and kernel_version. A key's bit is cleared
        // when the key is read, even if its value is null.
        var mask0 = -1
        var name: String? = null
        var version: String? = null
        var build: String? = null
        var kernelVersion: String? = null
        var rooted: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so it replaces the platform default
                    // instead of triggering it.
                    version = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    build = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    kernelVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> rooted = booleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -1 with the values 1, 2, 4 and 8 cleared is -16. Example: {"rooted":true} leaves mask0
        // at -1, so all four fields take their defaults and rooted is true.
        return if (mask0 == -16) { 
            SentryOsContext(
            name = name as String,
            version = version,
            build = build,
            kernelVersion = kernelVersion,
            rooted = rooted,
        ) } 
        else 
        { val localConstructor: Constructor<SentryOsContext> = this.cachedConstructor ?: SentryOsContext::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, AdapterLookup.defaultConstructorMarker).also { this.cachedConstructor = it }
            localConstructor.newInstance(name, version, build, kernelVersion, rooted, mask0, null) 
        }
    }
    override fun toJson(writer: JsonWriter, value: SentryOsContext?) : Unit {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        this.nameAdapter.toJson(writer, value.name)
        writer.name("version")
        this.stringAdapter.toJson(writer, value.version)
        writer.name("build")
        this.stringAdapter.toJson(writer, value.build)
        writer.name("kernel_version")
        this.stringAdapter.toJson(writer, value.kernelVersion)
        writer.name("rooted")
        this.booleanAdapter.toJson(writer, value.rooted)
        writer.endObject()
    }
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("SentryOsContext").append(')') }
}
