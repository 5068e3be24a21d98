/*
 * Converts AdapterConfig to and from JSON objects. fromJson matches each key against the four
 * names in options by index and reads the value with that field's adapter. It also records in a
 * bit mask which defaulted fields appeared. When all of them appeared it calls the primary
 * constructor, and otherwise it calls the reflective defaults constructor. toJson writes all four
 * fields in a fixed order.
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
import io.privonor.wave.mediation.AdapterManifest

import java.lang.reflect.Constructor

internal class AdapterConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdapterConfig>() {
    private val options: PrefixedOptions =
        EncodedOptionsFactory.createOptions(
            "manifest",
            "appId",
            "extra",
            "timeout",
        )

    private val adapterManifestAdapter: JsonAdapter<AdapterManifest> =
        moshi.adapter(AdapterManifest::class.java, emptySet(), "manifest")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timeout")

    /**
     * Caches the defaults constructor after its first lookup; concurrent first calls may each look
     * it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AdapterConfig>? = null

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("AdapterConfig")
            append(")")
        }

    override fun fromJson(reader: JsonReader): AdapterConfig {
        reader.beginObject()
        var manifest: AdapterManifest? = null
        var appId: String? = null
        var extra: String? = null
        // Placeholder only: when timeout is absent its bit stays set, and the constructor ignores
        // this value in favour of the default.
        var timeout: Long? = 0L
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var flags = -1
        while (reader.hasNext()) {
            val selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    // Keys not in options are consumed together with their values, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    manifest = adapterManifestAdapter.fromJson(reader)
                    if (manifest == null) {
                        throw AdapterLookup.unexpectedNull("manifest", "manifest", reader)
                    }
                }

                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, giving null, which equals the
                    // default.
                    flags = flags and 0xfffffffd.toInt()
                }

                2 -> {
                    extra = nullableStringAdapter.fromJson(reader)
                    flags = flags and 0xfffffffb.toInt()
                }

                // A null timeout throws rather than falling back to the default.
                3 -> {
                    timeout =
                        longAdapter.fromJson(reader)
                            ?: throw AdapterLookup.unexpectedNull("timeout", "timeout", reader)
                    flags = flags and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1, 2 and 3 are all clear, so appId, extra and timeout were all
        // present; bit 0, for manifest, is never cleared. Example: with only manifest and appId
        // present, flags is 0xfffffffd, so the reflective path runs with extra null and timeout
        // 60000.
        if (flags == 0xfffffff1.toInt()) {
            return AdapterConfig(
                manifest = manifest ?: throw AdapterLookup.missingProperty("manifest", "manifest", reader),
                appId = appId,
                extra = extra,
                timeout = timeout as Long,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor ==
                null
            ) {
                // Kotlin's synthetic constructor takes the parameters plus an int mask and a
                // marker; each set bit in flags selects that parameter's default.
                localConstructor =
                    AdapterConfig::class.java.getDeclaredConstructor(
                        AdapterManifest::class.java,
                        String::class.java,
                        String::class.java,
                        java.lang.Long.TYPE,
                        Integer.TYPE,
                        AdapterLookup.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
            }
            // Manifest has no default, so its absence throws on either path.
            return localConstructor.newInstance(
                manifest ?: throw AdapterLookup.missingProperty("manifest", "manifest", reader),
                appId,
                extra,
                timeout,
                flags,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdapterConfig?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manifest")
        adapterManifestAdapter.toJson(writer, value.manifest)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("extra")
        nullableStringAdapter.toJson(writer, value.extra)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }
}
