package io.privonor.wave

/** Writes one field of a message for MessageJsonAdapter: its JSON name, then its value through the field's adapter. */
internal class FieldWriter(private val writer: JsonWriter) : (String, Any?, JsonAdapter<Any?>) -> Unit {
    override fun invoke(name: String, value: Any?, adapter: JsonAdapter<Any?>) {
        writer.name(name)
        adapter.toJson(writer, value)
    }
}
