/*
 * Converts the twelve-field device context to and from a JSON object. Reading stores each
 * recognized member in a twelve-slot array at the index selectName reports, and picks the typed
 * adapter by that index. Once the object ends, it checks every slot before casting the slots into
 * the constructor. Unknown members are skipped. A JSON null or a missing member throws with that
 * member's name from NAMES. Writing emits all twelve names in the same order.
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
internal class SentryDeviceContextJsonAdapter(moshi: Moshi) : JsonAdapter<SentryDeviceContext>() {
    /**
     * The order of these names sets the slot indexes: 4 is battery_level as a Double, 5 is
     * simulator as a Boolean, 6 and 7 are the two Long memory fields, and all others are Strings.
     * NAMES below must list the same names in the same order.
     */
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions(
        "name", "model", "brand", "arch", "battery_level", "simulator", "memory_size", "free_memory",
        "screen_resolution", "boot_time", "timezone", "locale",
    )
    /**
     * One adapter per value type serves every field of that type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java, emptySet(), "name")
    private val doubleAdapter: JsonAdapter<Double> = moshi.lookupAdapter(Double::class.java, emptySet(), "batteryLevel")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.lookupAdapter(Boolean::class.java, emptySet(), "simulator")
    private val longAdapter: JsonAdapter<Long> = moshi.lookupAdapter(Long::class.java, emptySet(), "memorySize")

    override fun fromJson(reader: JsonReader): SentryDeviceContext {
        // The size 12 matches the number of names. A slot still null after reading means that
        // member never appeared.
        val values = arrayOfNulls<Any>(12)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName(); reader.skipValue(); continue
            }
            // Example: free_memory yields index 7, which is read with longAdapter and stored in
            // values[7]. A second occurrence of the member overwrites it.
            values[index] = when (index) {
                4 -> doubleAdapter.fromJson(reader)
                5 -> booleanAdapter.fromJson(reader)
                6, 7 -> longAdapter.fromJson(reader)
                else -> stringAdapter.fromJson(reader)
            } ?: throw AdapterLookup.unexpectedNull(NAMES[index], NAMES[index], reader)
        }
        reader.endObject()
        // Runs after endObject, so the error names the first absent member by lowest index.
        values.forEachIndexed { i, v -> if (v == null) throw AdapterLookup.missingProperty(NAMES[i], NAMES[i], reader) }
        // The casts rely on position: values[4] holds a Double only because branch 4 of the when
        // filled it.
        return SentryDeviceContext(
            values[0] as String, values[1] as String, values[2] as String, values[3] as String,
            values[4] as Double, values[5] as Boolean, values[6] as Long, values[7] as Long,
            values[8] as String, values[9] as String, values[10] as String, values[11] as String,
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryDeviceContext?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("model"); stringAdapter.toJson(writer, value.model)
        writer.name("brand"); stringAdapter.toJson(writer, value.brand)
        writer.name("arch"); stringAdapter.toJson(writer, value.arch)
        writer.name("battery_level"); doubleAdapter.toJson(writer, value.batteryLevel)
        writer.name("simulator"); booleanAdapter.toJson(writer, value.simulator)
        writer.name("memory_size"); longAdapter.toJson(writer, value.memorySize)
        writer.name("free_memory"); longAdapter.toJson(writer, value.freeMemory)
        writer.name("screen_resolution"); stringAdapter.toJson(writer, value.screenResolution)
        writer.name("boot_time"); stringAdapter.toJson(writer, value.bootTime)
        writer.name("timezone"); stringAdapter.toJson(writer, value.timezone)
        writer.name("locale"); stringAdapter.toJson(writer, value.locale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SentryDeviceContext)"

    private companion object {
        val NAMES = arrayOf(
            "name", "model", "brand", "arch", "battery_level", "simulator", "memory_size", "free_memory",
            "screen_resolution", "boot_time", "timezone", "locale",
        )
    }
}
