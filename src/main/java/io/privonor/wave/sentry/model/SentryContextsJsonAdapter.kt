/*
 * Reads and writes the contexts object of an error event as JSON, with three required members:
 * device, os and app. Each member is handed to the adapter looked up from moshi for its type.
 * Reading accepts the members in any order and skips unknown ones. It throws when a member is JSON
 * null or absent. Writing emits all three names in a fixed order.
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

@Suppress("unused")
internal class SentryContextsJsonAdapter(moshi: Moshi) : JsonAdapter<SentryContexts>() {
    /**
     * selectName returns 0, 1 or 2 in the order of these names, so the when branches in fromJson
     * must stay in step with this list.
     */
    private val options: PrefixedOptions = EncodedOptionsFactory.createOptions("device", "os", "app")
    private val deviceAdapter: JsonAdapter<SentryDeviceContext> = moshi.lookupAdapter(SentryDeviceContext::class.java, emptySet(), "device")
    private val osAdapter: JsonAdapter<SentryOsContext> = moshi.lookupAdapter(SentryOsContext::class.java, emptySet(), "os")
    private val appAdapter: JsonAdapter<SentryAppContext> = moshi.lookupAdapter(SentryAppContext::class.java, emptySet(), "app")

    override fun fromJson(reader: JsonReader): SentryContexts {
        var device: SentryDeviceContext? = null
        var os: SentryOsContext? = null
        var app: SentryAppContext? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a member appears twice, the later value wins, because each match overwrites
                // the variable.
                0 -> device = deviceAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("device", "device", reader)
                1 -> os = osAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("os", "os", reader)
                2 -> app = appAdapter.fromJson(reader) ?: throw AdapterLookup.unexpectedNull("app", "app", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The missing-member checks run only after the whole object has been read, so an absent
        // device is reported before an absent os or app.
        return SentryContexts(
            device = device ?: throw AdapterLookup.missingProperty("device", "device", reader),
            os = os ?: throw AdapterLookup.missingProperty("os", "os", reader),
            app = app ?: throw AdapterLookup.missingProperty("app", "app", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryContexts?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.name("os")
        osAdapter.toJson(writer, value.os)
        writer.name("app")
        appAdapter.toJson(writer, value.app)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SentryContexts)"
}
