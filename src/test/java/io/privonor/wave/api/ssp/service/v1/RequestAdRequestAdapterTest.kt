/*
 * Round-trips a RequestAdRequest with nested messages, an ext and a consent map through its Wire
 * adapter. It then hand-writes bytes without a session and expects decoding to fail with an error
 * naming that field.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import io.privonor.wave.api.ext.adapter.vungle.v1.VungleRequestAdExt
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestAdRequestAdapterTest {
    @Test
    fun roundTripKeepsNestedMessagesAndMap() {
        val request = RequestAdRequest(
            bid_request = BidRequest(app = App(bundle = "com.example.app")),
            sdk = SDK(hash = "h", version = "1.0", version_code = 10L),
            session = Session(id = "session"),
            placement_config_id = "placement",
            request_id = "request",
            ext = RequestAdExt(vungle_ext = VungleRequestAdExt(placement_id = "v", app_id = "a")),
            consent = Consent(tc_string = "tc", additional_vendors = mapOf(7 to true)),
        )
        // Equality after decoding covers the map entry 7 to true and the nested Vungle ext as
        // well.
        assertEquals(request, RequestAdRequest.ADAPTER.decode(RequestAdRequest.ADAPTER.encode(request)))
    }

    @Test
    fun missingSessionIsRejected() {
        val buffer = Buffer()
        // The bid request, SDK, placement and request id are written under tags 1, 2, 5 and 6; no
        // session is written.
        ProtoWriter(buffer).apply {
            BidRequest.ADAPTER.encodeWithTag(this, 1, BidRequest(app = App()))
            SDK.ADAPTER.encodeWithTag(this, 2, SDK("h", "1.0", 1L))
            ProtoAdapter.STRING.encodeWithTag(this, 5, "placement")
            ProtoAdapter.STRING.encodeWithTag(this, 6, "request")
        }
        val error = assertThrows(IllegalStateException::class.java) {
            RequestAdRequest.ADAPTER.decode(buffer.readByteArray())
        }
        // The message is checked for "session", so the failure must come from the missing session
        // and not from some other required field.
        assertTrue(error.message!!.contains("session"))
    }
}
