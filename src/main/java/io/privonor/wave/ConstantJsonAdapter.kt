/*
 * fromJson returns the fixed value for any input, and toJson always writes an empty object.
 */
package io.privonor.wave

class ConstantJsonAdapter(val value: Any?) : JsonAdapter<Any?>() {
    override fun fromJson(reader: JsonReader) = value

    override fun toJson(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        writer.endObject()
    }
}
