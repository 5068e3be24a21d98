/*
 * Reads and writes JSON strings directly, and a null value is passed to writer.value unchanged.
 */
package io.privonor.wave

class StringJsonAdapter : JsonAdapter<String>() {
    override fun fromJson(reader: JsonReader): String? = reader.nextString()
    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
    override fun toString(): String = "JsonAdapter(String)"
}
