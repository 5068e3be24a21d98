/*
 * Exercises BillingRequestStore against the shared test server. After a successful show the store
 * sends one billing Notify carrying the bid's billing. BurlFailureHandler keeps a failed Notify in
 * the store's preferences, and startObserving sends it and empties that set. A failure after that
 * check goes out on the next ad request, which the test drives by calling the dispatcher's
 * new-request listeners itself. Requests are matched by auction id because the server's log holds
 * the requests of every test.
 */
package io.privonor.wave

import android.os.Looper
import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.ssp.service.v1.Price
import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorImpressionDataListener
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The billing notify of a shown ad, and a failed one kept and sent on the next check. */
@RunWith(RobolectricTestRunner::class)
class BillingRequestStoreTest {
    private val standIn = SharedStandIn.server
    private val path = "/billing_tracker.service.v1.BillingTrackerService/Notify"

    @Before
    fun setUp() {
        val app = hostApp()
        WaveContext.init(app)
    }


    /**
     * Notify requests the server has received for one auction; filtering by id keeps other tests'
     * billing out of the count.
     */
    private fun sent(auctionId: String) = standIn.requests(path, NotifyRequest.ADAPTER).filter { it.tracking.auction.id == auctionId }

    /**
     * The failed requests the store keeps, read from one string set in its preferences; empty when
     * nothing is kept.
     */
    private fun stored(store: BillingRequestStore) =
        store.sharedPref.getPreferences().getStringSet("io.privonor.wave.BILLING_REQUEST", emptySet())!!

    @Test
    fun aShownAdIsBilledWithItsBidsBilling() {
        val response = bid("billing-shown")
        WaveContext.billingRequestStore.value.startObserving()
        WaveContext.adEventDispatcher.value.triggerSuccessfulShow(RetrievedAd(response, System.currentTimeMillis()))
        waitFor(20_000, idleMainLooper = false) { sent(response.bid_response.id).isNotEmpty() }
        assertEquals(response.bid_response.billing, sent(response.bid_response.id).single().billing)
    }

    @Test
    fun aFailedNotifyIsKeptAndSentOnceOnTheNextCheck() {
        // The raw price of 2000.0 turns into the impression revenue of 2.0 asserted below.
        val response = bid("billing-failed").copy(price = Price(raw = 2000.0))
        val store = AdViewModelFactory()
        val request = NotifyRequest(
            with(TimeUtils) { System.currentTimeMillis().toTimestamp() },
            store.trackingParameterProvider.buildFromAdResponse(response),
            response.bid_response.billing
        )
        BurlFailureHandler(request, response, store)(IOException("offline"))
        BurlFailureHandler(request, response, store)(IOException("offline"))
        // The same request failed twice but is kept once.
        assertEquals(1, stored(store).size)

        val impressions = mutableListOf<PrivonorAdImpression>()
        WaveContext.impressionNotifier.value.listeners.add(object : PrivonorImpressionDataListener {
            override fun onImpression(impression: PrivonorAdImpression) { impressions += impression }
        })
        store.startObserving()
        // Waits for the send and for the store's initialized flag to turn false, then idles the
        // main looper so anything posted there runs before the assertions.
        waitFor(20_000, idleMainLooper = false) { sent(response.bid_response.id).isNotEmpty() && !store.initialized }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sent(response.bid_response.id).size)
        assertEquals(2.0, impressions.single().revenue!!, 0.0)
        assertTrue(stored(store).isEmpty())

        // A notify that fails after that check is sent when the next ad is requested.
        val next = bid("billing-next")
        val nextRequest = NotifyRequest(request.timestamp, store.trackingParameterProvider.buildFromAdResponse(next), next.bid_response.billing)
        BurlFailureHandler(nextRequest, next, store)(IOException("offline"))
        // toList takes a snapshot first, so a listener that adds or removes listeners does not
        // disturb the loop.
        WaveContext.adEventDispatcher.value.newRequestListeners.toList().forEach { it(AdType.INTERSTITIAL) }
        waitFor(20_000, idleMainLooper = false) { sent(next.bid_response.id).isNotEmpty() }
    }
}
