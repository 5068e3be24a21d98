/*
 * Converts SentryAppContext to and from a JSON object keyed by its six snake_case names. fromJson
 * reads the object once, matches each key to an index in the options table, and stores the decoded
 * string in a local before building the result. toJson always writes all six keys in a fixed order
 * and passes nulls through the shared string adapter.
 */
package io.privonor.wave.sentry.model

import io.privonor.wave.selectName
import io.privonor.wave.EncodedOptionsFactory
import io.privonor.wave.JsonAdapter
import io.privonor.wave.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.StringUtil

internal class SentryAppContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SentryAppContext>() {
    /**
     * The index order here must match the when branches in fromJson, with device_app_hash at 0
     * through app_build at 5; reordering the list silently swaps fields.
     */
    private val options = EncodedOptionsFactory.createOptions(
        "device_app_hash",
        "build_type",
        "app_identifier",
        "app_name",
        "app_version",
        "app_build",
    )

    /**
     * One nullable String adapter serves all six fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceAppHash",
    )

    override fun fromJson(reader: JsonReader): SentryAppContext {
        var deviceAppHash: String? = null
        var buildType: String? = null
        var appIdentifier: String? = null
        var appName: String? = null
        var appVersion: String? = null
        var appBuild: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that name and its whole
            // value are skipped so extra keys do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> deviceAppHash = stringAdapter.fromJson(reader)
                1 -> buildType = stringAdapter.fromJson(reader)
                2 -> appIdentifier = stringAdapter.fromJson(reader)
                3 -> appName = stringAdapter.fromJson(reader)
                4 -> appVersion = stringAdapter.fromJson(reader)
                5 -> appBuild = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so an empty object yields all six properties as null, and a
        // repeated key keeps the last value read.
        return SentryAppContext(
            deviceAppHash = deviceAppHash,
            buildType = buildType,
            appIdentifier = appIdentifier,
            appName = appName,
            appVersion = appVersion,
            appBuild = appBuild
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SentryAppContext?
    ) {
        // A null top-level value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("device_app_hash")
            stringAdapter.toJson(writer, value.deviceAppHash)

            writer.name("build_type")
            stringAdapter.toJson(writer, value.buildType)

            writer.name("app_identifier")
            stringAdapter.toJson(writer, value.appIdentifier)

            writer.name("app_name")
            stringAdapter.toJson(writer, value.appName)

            writer.name("app_version")
            stringAdapter.toJson(writer, value.appVersion)

            writer.name("app_build")
            stringAdapter.toJson(writer, value.appBuild)

            writer.endObject()
        }
    }

    override fun toString(): String =
        StringUtil.buildString(38, "GeneratedJsonAdapter(SentryAppContext)", "toString(...)")
}
