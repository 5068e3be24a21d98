package io.privonor.wave

class IntegerJsonAdapter : rr<Int>() {
    override fun fromJson(reader: zr): Int = reader.i()

    override fun toJson(writer: js, value: Int?) {
        // A null value throws here; the Int is widened to Long before writing.
        writer.a(value!!.toLong())
    }

    override fun toString(): String = "JsonAdapter(Integer)"
}
