/*
 * Reads and writes InstallPromptModel as a JSON object with three required string keys, all
 * handled by one shared String adapter. fromJson collects each key into a local in any order,
 * skips unknown keys, and builds the model only after the object ends. It fails on a null value or
 * an absent key. toJson emits the three keys in options order.
 */
package io.privonor.wave.dsp.domain.fullscreen

import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup.missingProperty
import io.privonor.wave.AdapterLookup.unexpectedNull
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions

/**
 *
 * Adapter used to serialize and deserialize [InstallPromptModel] from [Moshi]
 *
 */
class InstallPromptModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstallPromptModel>() {
  /**
   * Index order must match the branches in fromJson: 0 is templateUrl, 1 is downloadedTemplatePath
   * and 2 is params.
   */
  val options: PrefixedOptions = EncodedOptionsFactory.createOptions(
      "templateUrl",
      "downloadedTemplatePath",
      "params"
  )

  /**
   * Shared by all three keys, since each is a non-null String.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "templateUrl")

  /**
   * Capacity 40 is the exact length: 21 characters for the prefix, 18 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InstallPromptModel").append(')')
    }

  override fun fromJson(reader: JsonReader): InstallPromptModel {
    var templateUrl: String? = null
    var downloadedTemplatePath: String? = null
    var params: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws unexpectedNull at once. A repeated key simply overwrites the
          // earlier value.
          templateUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("templateUrl",
              "templateUrl", reader)
        }
        1 -> {
          downloadedTemplatePath = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "downloadedTemplatePath", "downloadedTemplatePath", reader)
        }
        2 -> {
          params = stringAdapter.fromJson(reader) ?: throw unexpectedNull("params", "params",
              reader)
        }
      }
    }
    reader.endObject()
    // Checked in parameter order, so when several keys are absent the error names templateUrl
    // first.
    return InstallPromptModel(
        templateUrl = templateUrl ?: throw missingProperty("templateUrl", "templateUrl", reader),
        downloadedTemplatePath = downloadedTemplatePath ?: throw
            missingProperty("downloadedTemplatePath", "downloadedTemplatePath", reader),
        params = params ?: throw missingProperty("params", "params", reader)
        )
  }

  /**
   * A null model is refused. Otherwise all three keys are written in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: InstallPromptModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("templateUrl")
    stringAdapter.toJson(writer, value.templateUrl)

    writer.name("downloadedTemplatePath")
    stringAdapter.toJson(writer, value.downloadedTemplatePath)

    writer.name("params")
    stringAdapter.toJson(writer, value.params)

    writer.endObject()
  }
}
