/*
 * JSON adapter for lists that reads and writes every element with one element adapter, inside
 * array brackets.
 */
package io.privonor.wave

internal class ListJsonAdapter(
    private val elementAdapter: JsonAdapter<*>
) : JsonAdapter<List<*>>() {

    /**
     * Reads until hasNext is false, so an empty array gives an empty list. An element is null
     * whenever the element adapter returns null.
     */
    override fun fromJson(reader: JsonReader): List<*> {
        val result = mutableListOf<Any?>()
        reader.beginArray()
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader))
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: List<*>?) {
        writer.beginArray()
        @Suppress("UNCHECKED_CAST")
        val adapter = elementAdapter as JsonAdapter<Any?>
        // Requires a non-null list; a null value throws NullPointerException at value!! instead of
        // writing JSON null.
        for (element in value!!) {
            adapter.toJson(writer, element)
        }
        writer.endArray()
    }
}
