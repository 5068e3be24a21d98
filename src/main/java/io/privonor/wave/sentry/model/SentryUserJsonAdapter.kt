/*
 * Reads and writes SentryUser as a JSON object with keys id and username, both through one String
 * adapter from moshi. Both fields are required, so fromJson needs no default handling and always
 * calls the constructor directly.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.lookupAdapter
import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.TypeUtils

@Suppress("unused", "RedundantVisibilityModifier", "PublicApiImplicitType", "MemberVisibilityCanBePrivate")
@OptIn(ExperimentalStdlibApi::class)
internal class SentryUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SentryUser>() {
  private val options: PrefixedOptions =
      EncodedOptionsFactory.createOptions("id", "username")

  private val stringAdapter: JsonAdapter<String> = moshi.lookupAdapter(String::class.java,
      emptySet(), "id")

  /**
   * Unknown keys are skipped; if a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): SentryUser {
    var id: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit null fails here at its key, while a missing key fails only after the whole
          // object is read.
          if (id == null) throw AdapterLookup.unexpectedNull("id", "id", reader) 
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) throw AdapterLookup.unexpectedNull("username", "username", reader) 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a"} reads without error but throws missingProperty for username here.
    return SentryUser(
        id = id ?: throw AdapterLookup.missingProperty("id", "id", reader),
        username = username ?: throw AdapterLookup.missingProperty("username", "username", reader)
    )
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SentryUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(32) {
          append("GeneratedJsonAdapter").append('(').append("SentryUser").append(')') }
}
