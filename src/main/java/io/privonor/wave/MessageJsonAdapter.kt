/*
 * Reads and writes a Wire message as a JSON object. Reading matches each JSON name to a field
 * index, runs that field's adapter, fills a builder and builds the message at the end. Writing
 * hands the field adapters and a FieldWriter to the runtime message adapter.
 */
package io.privonor.wave

import com.squareup.wire.Message
import com.squareup.wire.internal.RuntimeMessageAdapter

/** Adapts a message by delegating to individual adapters for each field. */
internal class MessageJsonAdapter(
  private val messageAdapter: RuntimeMessageAdapter<Any, Any>,
  private val jsonAdapters: List<JsonAdapter<Any?>>,
  private val redactedFieldsAdapter: JsonAdapter<Any?>,
) : JsonAdapter<Any>() {
  private val jsonNames: List<String> = messageAdapter.jsonNames
  private val jsonAlternateNames: List<String?> = messageAdapter.jsonAlternateNames
  private val options = com.squareup.moshi.JsonReader.Options.of(*jsonNames.mapIndexed { index, name ->
    listOf(name, jsonAlternateNames[index] ?: "$name\u0000")
  }.flatten().toTypedArray())

  override fun fromJson(reader: JsonReader): Any {
    val message = messageAdapter.newBuilder() as Message.Builder<*, *>
    reader.beginObject()
    while (reader.hasNext()) {
      val selected = reader.selectName(options)
      // Names not in the options are skipped together with their values, so unknown keys are
      // ignored.
      if (selected == -1) {
        reader.skipName()
        reader.skipValue()
        continue
      }
      val index = selected / 2
      val value = jsonAdapters[index].fromJson(reader)
      // A null result leaves the field at the builder's default.
      if (value != null) {
        messageAdapter.fieldBindingsArray[index].set(message, value)
      }
    }
    reader.endObject()
    return message.build()
  }

  override fun toJson(writer: JsonWriter, value: Any?) {
    // The writer never carries a redaction request, so redacted fields are left out.
    val redacted: Boolean? = null
    writer.beginObject()
    messageAdapter.writeAllFields(
      value,
      jsonAdapters,
      if (redacted == true) redactedFieldsAdapter else null,
      FieldWriter(writer),
    )
    writer.endObject()
  }
}
