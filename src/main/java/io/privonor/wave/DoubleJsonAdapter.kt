/*
 * Reads and writes a JSON number as a Double. Callers must not pass null to toJson, because the
 * value is unwrapped with !!.
 */
package io.privonor.wave

internal class DoubleJsonAdapter : JsonAdapter<Double>() {

    override fun fromJson(reader: JsonReader): Double? {
        return reader.nextDouble()
    }

    override fun toJson(writer: JsonWriter, value: Double?) {
        writer.value(value!!.toDouble())
    }

    override fun toString(): String = "JsonAdapter(Double)"
}
