/*
 * Wraps a JSON adapter so that nulls are always written while the delegate serializes, then
 * restores the writer's previous setting. Reading and leniency pass straight through to the
 * delegate.
 */
package io.privonor.wave

class SerializeNullsAdapter(private val delegate: JsonAdapter<Any?>) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        val serializeNulls = writer.serializeNulls
        writer.serializeNulls = true
        try {
            delegate.toJson(writer, value)
        } finally {
            // Restored in finally, so an exception from the delegate does not leave the writer
            // emitting nulls for values written later.
            writer.serializeNulls = serializeNulls
        }
    }

    override fun isLenient(): Boolean {
        return delegate.isLenient
    }

    override fun toString(): String {
        return "$delegate.serializeNulls()"
    }
}
