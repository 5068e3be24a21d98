/*
 * Wraps another adapter and throws SdkException2 with the current JSON path on a JSON null when
 * reading or a null value when writing.
 */
package io.privonor.wave

internal class NonNullJsonAdapter<T>(
  private val delegate: JsonAdapter<T>,
) : JsonAdapter<T>() {
  override fun fromJson(reader: JsonReader): T? {
    // peek does not consume the token, so the delegate still reads the value from its start.
    val token = reader.peek()
    if (token == com.squareup.moshi.JsonReader.Token.NULL) {
      throw SdkException2("Unexpected null at " + reader.path)
    }
    return delegate.fromJson(reader)
  }

  override fun toJson(writer: JsonWriter, value: T?) {
    if (value == null) {
      throw SdkException2("Unexpected null at " + writer.path)
    }
    delegate.toJson(writer, value)
  }

  override fun toString() = "$delegate.nonNull()"
}
