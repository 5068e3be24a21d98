package io.privonor.wave

/** Reads and writes JSON numbers as shorts, rejecting values outside the short range. */
internal class ShortJsonAdapter : JsonAdapter<Short>() {

    override fun fromJson(reader: JsonReader): Short {
        // Bounds are -32768..32767, so an out-of-range number fails here and toShort never
        // silently truncates.
        val value = reader.expectInt("a short", Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
        return value.toShort()
    }

    override fun toJson(writer: JsonWriter, value: Short?) {
        // Widening to Long is lossless, so every short writes back exactly.
        writer.value(value!!.toLong())
    }

    override fun toString(): String {
        return "JsonAdapter(Short)"
    }
}
