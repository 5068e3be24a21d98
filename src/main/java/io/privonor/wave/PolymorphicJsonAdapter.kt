/*
 * Serializes a family of types as one flat JSON object tagged by a label field. Reading finds the
 * label on a peeked copy of the stream, then hands the untouched reader to that label's adapter.
 * Writing emits the label first and flattens the subtype adapter's object into the same object.
 */
package io.privonor.wave

import java.lang.reflect.Type

/**
 * Reads and writes a subtype as one object whose [typeFieldName] field holds the subtype's label.
 * An object without a known label is read by [defaultAdapter].
 */
internal class PolymorphicJsonAdapter(
    private val typeFieldName: String,
    private val labelToAdapter: Map<String, JsonAdapter<Any?>>,
    private val typeToLabel: Map<Type, String>,
    private val valueToLabel: Map<Any, String>,
    private val defaultAdapter: JsonAdapter<Any?>,
) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        var label: String? = null
        // Peeking leaves reader at the object's start, so the chosen adapter reads the whole
        // object, the label field included.
        reader.peekJson().use { peeked ->
            peeked.beginObject()
            while (label == null && peeked.hasNext()) {
                if (peeked.nextName() == typeFieldName) label = peeked.nextString() else peeked.skipValue()
            }
        }
        // A missing or unknown label finds no entry in the map, so defaultAdapter reads the
        // object.
        return (labelToAdapter[label] ?: defaultAdapter).fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        val ad = value!!
        // A label registered for the exact value wins over one registered for its class.
        val label = valueToLabel[ad] ?: typeToLabel[ad.javaClass]
            ?: throw IllegalArgumentException("No label for ${ad.javaClass}")
        writer.beginObject()
        writer.name(typeFieldName).value(label)
        // Flattening makes the subtype's fields join the object already opened here instead of
        // nesting a second object.
        val token = writer.beginFlatten()
        labelToAdapter.getValue(label).toJson(writer, ad)
        writer.endFlatten(token)
        writer.endObject()
    }
}
