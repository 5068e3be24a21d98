/*
 * Runs a GetAdm call through RetryingCall with two retries allowed, for an auction id that the
 * shared server answers with a gRPC error, and expects that error to reach the failure callback.
 */
package io.privonor.wave

import com.squareup.wire.GrpcException
import io.privonor.wave.api.ssp.service.v1.GetAdmRequest
import io.privonor.wave.stub.AdServerStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryingCallTest {
    private val standIn = SharedStandIn.server

    @Test
    fun callFailingWithGrpcErrorIsRetriedThenReported() {
        val app = hostApp()
        WaveContext.init(app)
        val context = WaveContext.requestContext.value
        val before = standIn.calls.count { it.path == AdServerStandIn.GET_ADM }
        val done = CountDownLatch(1)
        var failure: Any? = null
        RetryingCall(GetAdmRequest(auction_id = "unavailable-1"), GetAdmCall(context), RetryConfig(2, 10, GrpcErrorFilter))
            .runAsync({}, { failure = it; done.countDown() })
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertTrue(failure is GrpcException)
        // One first attempt plus two retries makes three GET_ADM calls beyond the baseline.
        assertEquals(before + 3, standIn.calls.count { it.path == AdServerStandIn.GET_ADM })
    }
}
