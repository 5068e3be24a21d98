package io.privonor.wave

/** A JSON adapter that converts Byte to JSON number and back. */
public class ByteJsonAdapter : JsonAdapter<Byte>() {
    /**
     * Accepts -128..255. Values above 127 wrap, so 200 is read as -56.
     */
    public override fun fromJson(reader: JsonReader): Byte {
        val value = reader.expectInt("a byte", Byte.MIN_VALUE.toInt(), 255)
        return value.toByte()
    }

    /**
     * Written unsigned: -56 becomes 200, so a round trip keeps the JSON number.
     */
    public override fun toJson(writer: JsonWriter, value: Byte?): Unit {
        writer.value((value as Byte).toLong() and 0xff)
    }

    public override fun toString(): String = "JsonAdapter(Byte)"
}
