/*
 * Converts a JSON object to and from a map, with keys passed through the key formatter and values
 * through the value adapter.
 */
package io.privonor.wave

import com.squareup.wire.internal.JsonFormatter

@Suppress("UNCHECKED_CAST")
internal class MapJsonAdapter(
  private val keyFormatter: JsonFormatter<Any>,
  private val valueAdapter: JsonAdapter<Any>,
) : JsonAdapter<Map<Any, Any?>>() {
  override fun fromJson(reader: JsonReader): Map<Any, Any?> {
    val result = mutableMapOf<Any, Any?>()

    reader.beginObject()
    while (reader.hasNext()) {
      val name = reader.nextName()
      val nameValue = keyFormatter.fromString(name)
      // A null value from the value adapter fails here with NullPointerException, so maps with
      // null entries cannot be read.
      val value = valueAdapter.fromJson(reader)!!

      result[nameValue as Any] = value
    }
    reader.endObject()
    return result
  }

  override fun toJson(writer: JsonWriter, value: Map<Any, Any?>?) {
    writer.beginObject()
    // A null map throws at once. Each key goes through toStringOrNumber and then toString, so
    // every JSON name is written as text.
    value!!.forEach { (key, value) ->
      writer.name(keyFormatter.toStringOrNumber(key).toString())
      (valueAdapter as JsonAdapter<Any?>).toJson(writer, value)
    }
    writer.endObject()
  }
}
