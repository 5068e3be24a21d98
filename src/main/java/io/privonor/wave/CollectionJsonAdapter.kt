/*
 * Base JSON adapter that reads and writes a collection as a JSON array, passing each element to
 * elementAdapter; subclasses choose the concrete container through createCollection.
 */
package io.privonor.wave

internal abstract class CollectionJsonAdapter<T>(val elementAdapter: JsonAdapter<T>) : JsonAdapter<Collection<T?>>() {
  companion object {
    val COLLECTION_FACTORY = CollectionAdapterFactory()
  }

  /**
   * Called once per fromJson to get a fresh, empty container; its type decides whether element
   * order and duplicates survive reading.
   */
  abstract fun createCollection(): MutableCollection<T?>

  /**
   * Null elements are allowed, because elementAdapter's result is added as it is.
   */
  override fun fromJson(reader: JsonReader): Collection<T?> {
    val result = createCollection()
    reader.beginArray()
    while (reader.hasNext()) {
      result += elementAdapter.fromJson(reader)
    }
    reader.endArray()
    return result
  }

  override fun toJson(
    writer: JsonWriter,
    value: Collection<T?>?,
  ) {
    writer.beginArray()
    // value must not be null, so a null collection throws here before any element is written.
    for (element in value!!) {
      elementAdapter.toJson(writer, element)
    }
    writer.endArray()
  }

  override fun toString(): String = "$elementAdapter.collection()"
}
