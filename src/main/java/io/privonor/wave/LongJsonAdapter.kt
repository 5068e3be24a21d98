/*
 * Reads and writes JSON numbers as Long. toJson requires a non-null value because of the non-null
 * assertion.
 */
package io.privonor.wave

internal class LongJsonAdapter : JsonAdapter<Long>() {
    override fun fromJson(reader: JsonReader): Long? = reader.nextLong()

    override fun toJson(writer: JsonWriter, value: Long?) {
        writer.value(value!!)
    }

    override fun toString(): String = "JsonAdapter(Long)"
}
