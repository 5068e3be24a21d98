/*
 * Wraps another adapter so that a JSON null reads back as null and a null value is written as JSON
 * null. Everything else goes to the delegate.
 */
package io.privonor.wave

internal class NullSafeJsonAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? {
        return if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            delegate.fromJson(reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            delegate.toJson(writer, value)
        }
    }

    override fun toString(): String {
        return "$delegate.nullSafe()"
    }
}
