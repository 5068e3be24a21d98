/*
 * Converts RetrievedAd to and from a JSON object with the keys response and createdAt, handing
 * each value to an adapter obtained from the given Moshi. Reading collects both fields in any
 * order and skips unknown keys. It fails if either field is null or absent. Writing emits both
 * keys in a fixed order and rejects a null RetrievedAd.
 */
package io.privonor.wave.ad

import io.privonor.wave.JsonAdapter
import com.squareup.moshi.JsonReader
import io.privonor.wave.JsonWriter
import io.privonor.wave.Moshi
import io.privonor.wave.Util
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

internal class RetrievedAdJsonAdapter(moshi: Moshi) : JsonAdapter<RetrievedAd>() {
    /**
     * The index of each name here is what selectName returns, so the order must match the 0 and 1
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "response",
        "createdAt"
    )

    private val responseAdapter: JsonAdapter<RequestAdResponse> =
        moshi.adapter(RequestAdResponse::class.java, emptySet(), "response")

    private val createdAtAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "createdAt"
    )

    override fun fromJson(reader: JsonReader): RetrievedAd {
        reader.beginObject()
        var response: RequestAdResponse? = null
        var createdAt: Long? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> response = responseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "response", "response",
                    reader
                )

                1 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt", "createdAt",
                    reader
                )

                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the loop
                    // stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RetrievedAd(
            response = response ?: throw Util.missingProperty("response", "response", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RetrievedAd?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        responseAdapter.toJson(writer, value.response)
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RetrievedAd)"
}
