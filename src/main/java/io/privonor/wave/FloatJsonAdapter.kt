/*
 * Reads and writes Float JSON values, reading through nextDouble and rejecting infinities unless
 * the reader is lenient. Writing a null value fails at the non-null assertion.
 */
package io.privonor.wave

internal class FloatJsonAdapter : JsonAdapter<Float>() {

    override fun fromJson(reader: JsonReader) = reader.nextDouble().toFloat()
        .apply { if (!reader.isLenient && isInfinite()) throw SdkException2("JSON forbids NaN and infinities: $this at path ${reader.path}") }

    override fun toJson(writer: JsonWriter, value: Float?) {
        writer.value(value!!)
    }

    override fun toString() = "JsonAdapter(Float)"

}
