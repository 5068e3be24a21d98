package io.privonor.wave

internal class LongJsonAdapter : rr<Long?>() {
    override fun fromJson(reader: zr): Long? = reader.j()

    override fun toJson(writer: js, value: Long?) {
        // A null value throws NullPointerException before anything is written.
        writer.a(value!!)
    }

    override fun toString(): String = "JsonAdapter(Long)"
}
