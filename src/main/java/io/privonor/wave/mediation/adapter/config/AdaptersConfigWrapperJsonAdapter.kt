/*
 * Converts AdaptersConfigWrapper to and from a JSON object whose single key, configs, holds the
 * list. Reading and writing the list itself is delegated to an adapter that moshi builds for
 * List<AdapterConfig>, so this class only handles the surrounding object and its required key.
 */
package io.privonor.wave.mediation.adapter.config

import io.privonor.wave.selectName
import io.privonor.wave.AdapterLookup
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.PrefixedOptions
import io.privonor.wave.TypeUtils

internal class AdaptersConfigWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<AdaptersConfigWrapper>() {
    private val options: PrefixedOptions =
        EncodedOptionsFactory.createOptions(
            "configs",
        )

    /**
     * Built from a parameterized type, so elements are read and written with the AdapterConfig
     * adapter that moshi resolves.
     */
    private val listOfAdapterConfigAdapter: JsonAdapter<List<AdapterConfig>> =
        moshi.adapter(
            TypeUtils.newParameterizedType(List::class.java, AdapterConfig::class.java),
            emptySet(),
            "configs",
        )

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("AdaptersConfigWrapper")
            append(")")
        }

    override fun fromJson(reader: JsonReader): AdaptersConfigWrapper {
        reader.beginObject()
        var configs: List<AdapterConfig>? = null
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    // Other keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null list throws instead of being treated as absent.
                    configs =
                        listOfAdapterConfigAdapter.fromJson(reader)
                            ?: throw AdapterLookup.unexpectedNull("configs", "configs", reader)
                }
            }
        }
        reader.endObject()
        // A missing configs key throws, so reading an object without it fails.
        return AdaptersConfigWrapper(
            configs = configs ?: throw AdapterLookup.missingProperty("configs", "configs", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdaptersConfigWrapper?,
    ) {
        // Null is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configs")
        listOfAdapterConfigAdapter.toJson(writer, value.configs)
        writer.endObject()
    }
}
