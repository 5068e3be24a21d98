/*
 * Shows a rewarded video ad through the dispatcher and checks the inspect event and error report
 * that the shared server records. Error reporting is enabled with a fresh answer, the ad lifecycle
 * tracker is registered and fed a created activity, and the show is triggered only once the
 * tracker holds that activity. The inspect event is then expected to carry empty data and the bid
 * response's id as its auction id. The test then waits for a frontend-error post that mentions
 * NATIVE_CODE_EXCEPTION.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.inspect.service.v1.InspectEvent
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.billing.v1.AuctionBillingEncrypted
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.BidResponse
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A rewarded video shown while the native screenshot library is absent: the failure is reported, and the inspect event carries no image. */
@RunWith(RobolectricTestRunner::class)
class InspectCaptureTest {
    private val standIn = SharedStandIn.server
    private val path = "/inspect.service.v1.InspectService/LogEvent"


    @Test
    fun withoutTheNativeLibraryTheCaptureIsReportedAndNoImageIsSent() {
        val app = hostApp()
        WaveContext.init(app)
        standIn.errorReportAnswer = """{"Enabled": true, "Timeout": 60}"""
        // Clearing the kept answer means an earlier disabled reply can't hold back the error
        // report awaited below.
        WaveContext.sentryReporterLazy.value.sentryResponse = null
        val tracker = WaveContext.adLifecycleTracker.value
        tracker.registerCallbacks()
        WaveContext.activityLifecycleObserverLazy.value.onActivityCreated(Robolectric.buildActivity(Activity::class.java).create().get(), null)
        // This wait orders the steps: the tracker's activity is set before the show is triggered.
        waitFor(idleMainLooper = false) { tracker.activity != null }
        val response = RequestAdResponse(
            bid_response = BidResponse(
                id = "inspect-ad", adm = "", bid_id = "inspect-bid", imp_id = "inspect-imp",
                bidder = BidderInfo(name = "stand-in", advanced_bidding = AdvancedBidding.PRIVONOR),
                billing = AuctionBillingEncrypted(price = "0".encodeUtf8(), margin_on_dsp = "0".encodeUtf8(), margin_on_publisher = "0".encodeUtf8())
            ),
            request_id = "inspect-request",
            placement = Placement(id = "inspect-rewarded", type = PlacementType.VIDEO_REWARDED)
        )
        val before = standIn.requests(path, InspectEvent.ADAPTER).size

        WaveContext.adEventDispatcher.value.triggerSuccessfulShow(RetrievedAd(response, System.currentTimeMillis()))

        waitFor(idleMainLooper = false) { standIn.requests(path, InspectEvent.ADAPTER).size == before + 1 }
        val event = standIn.requests(path, InspectEvent.ADAPTER).last()
        assertEquals(0, event.data.size)
        // The auction id here is the bid response id, "inspect-ad", not the request id
        // "inspect-request".
        assertEquals("inspect-ad", event.tracking.auction.id)
        waitFor(idleMainLooper = false) { standIn.calls.any { it.path.startsWith("/frontend-error/") && it.body.utf8().contains("NATIVE_CODE_EXCEPTION") } }
    }
}
