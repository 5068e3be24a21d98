/*
 * JSON adapter for Boolean; writing needs a non-null value, since a null one throws at value!!.
 */
package io.privonor.wave

class BooleanJsonAdapter : JsonAdapter<Boolean>() {
    override fun fromJson(reader: JsonReader) = reader.nextBoolean()
    override fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value!!)
    }

    override fun toString(): String = "JsonAdapter(Boolean)"
}
