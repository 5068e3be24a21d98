/*
 * Checks the Moshi adapter that the generated-adapter factory gives for SentryResponse. A round
 * trip writes and restores Enabled and Timeout, and JSON without Timeout is refused with a
 * JsonDataException that names the field.
 */
package io.privonor.wave.sentry.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.privonor.wave.AdapterLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SentryResponseJsonAdapterTest {
    private val adapter = Moshi.Builder().add(AdapterLookup.GENERATED_ADAPTER_FACTORY).build()
        .adapter(SentryResponse::class.java)

    @Test
    fun roundTripKeepsEnabledAndTimeout() {
        val response = SentryResponse(enabled = true, timeout = 30L, createdAt = 5L)
        val json = adapter.toJson(response)
        // createdAt = 5 is left out of the output, so only the capitalised Enabled and Timeout
        // keys are written.
        assertEquals("{\"Enabled\":true,\"Timeout\":30}", json)
        val decoded = adapter.fromJson(json)!!
        assertEquals(true, decoded.enabled)
        assertEquals(30L, decoded.timeout)
    }

    @Test
    fun missingTimeoutIsRejected() {
        val e = assertThrows(JsonDataException::class.java) { adapter.fromJson("{\"Enabled\":false}") }
        // The message names the missing key, so renaming the JSON key shows up here.
        assertTrue(e.message!!.contains("Timeout"))
    }
}
