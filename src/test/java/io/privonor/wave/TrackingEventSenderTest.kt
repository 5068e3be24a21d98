/*
 * Feeds ad events through the dispatcher and reads back the Notify requests that the shared server
 * recorded. Each ad is matched to its requests by the bid response id. The ads come from real
 * GetAdm bids fetched with bid(), and setUp registers the sender's ad state listeners after
 * WaveContext.init. A shown ad must yield exactly one START, and a click must be tracked for
 * another network's ad only.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.bidding.v1.BidderInfo
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ad state changes reach the event tracker service through WaveContext.trackingEventSender. */
@RunWith(RobolectricTestRunner::class)
class TrackingEventSenderTest {
    private val standIn = SharedStandIn.server
    private val path = "/event_tracker.service.v1.EventTrackerService/Notify"

    @Before
    fun setUp() {
        val app = hostApp()
        WaveContext.init(app)
        WaveContext.trackingEventSender.value.registerAdStateListeners()
    }

    /**
     * Filtering by auction id keeps this test's events apart from those other tests leave on the
     * shared server.
     */
    private fun events(response: RequestAdResponse) = standIn.requests(path, TrackRequest.ADAPTER)
        .filter { it.tracking.auction.id == response.bid_response.id }.map { it.event_name }


    @Test
    fun aShownAdIsTrackedAsStarted() {
        val response = bid("tracking-shown")
        WaveContext.adEventDispatcher.value.triggerSuccessfulShow(RetrievedAd(response, System.currentTimeMillis()))
        waitFor(20_000, idleMainLooper = false) { events(response).isNotEmpty() }
        assertEquals(listOf(TrackRequest.EventName.START), events(response))
    }

    @Test
    fun anAdapterClickIsTrackedOnlyForAnotherNetworksAd() {
        val own = bid("tracking-own")
        // The same kind of bid, with only the bidder swapped to MINTEGRAL, so the dispatcher sees
        // another network's ad.
        val other = bid("tracking-other").let {
            it.copy(bid_response = it.bid_response.copy(bidder = BidderInfo("other", AdvancedBidding.MINTEGRAL)))
        }
        val dispatcher = WaveContext.adEventDispatcher.value
        dispatcher.triggerClick(RetrievedAd(own, System.currentTimeMillis()))
        dispatcher.triggerClick(RetrievedAd(other, System.currentTimeMillis()))
        waitFor(20_000, idleMainLooper = false) { events(other).isNotEmpty() }
        // Once the expected click has arrived, a short pause lets any stray click for the own ad
        // show up before the emptiness check.
        Thread.sleep(300)
        assertEquals(listOf(TrackRequest.EventName.CLICK), events(other))
        assertTrue(events(own).isEmpty())
    }
}
