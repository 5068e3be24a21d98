/*
 * Reads an Int with nextInt and writes it as a long JSON number.
 */
package io.privonor.wave

class IntegerJsonAdapter : JsonAdapter<Int>() {
    override fun fromJson(reader: JsonReader): Int = reader.nextInt()

    override fun toJson(writer: JsonWriter, value: Int?) {
        // A null value throws NullPointerException here instead of writing JSON null.
        writer.value(value!!.toLong())
    }

    override fun toString(): String = "JsonAdapter(Integer)"
}
