/*
 * Loads interstitials through PrivonorWave after startWave and checks availability. A completed
 * load is available. One whose bid has expired still sits in ReadyState, yet
 * isInterstitialAdAvailable returns false.
 */
package io.privonor.wave.started

import io.privonor.wave.ReadyState
import io.privonor.wave.WaveContext
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An interstitial loaded through the public API after the start: the own adapters are registered. */
@RunWith(RobolectricTestRunner::class)
class LoadInterstitialStartTest {

    @Test
    fun loadInterstitialCompletesAndIsAvailable() {
        startWave()
        val results = mutableListOf<String>()
        PrivonorWave.loadInterstitialAd("interstitial-started", object : PrivonorAdListener {
            override fun onComplete(placementId: String) { results += "complete:$placementId" }
            override fun onError(error: Exception) { results += "error:${error.message}" }
        })
        waitFor { results.isNotEmpty() }
        // Exactly one callback arrives, and it carries the placement id back.
        assertEquals(listOf("complete:interstitial-started"), results)
        assertTrue(PrivonorWave.isInterstitialAdAvailable("interstitial-started"))
    }

    @Test
    fun anExpiredReadyAdIsNotAvailable() {
        startWave()
        var loaded = false
        // The stand-in's bid for this id expires (its exp) one second after the ad was retrieved.
        PrivonorWave.loadInterstitialAd("expiring-interstitial", object : PrivonorAdListener {
            override fun onComplete(placementId: String) { loaded = true }
            override fun onError(error: Exception) {}
        })
        waitFor { loaded }
        // 1.1 s passes the one-second expiry, so the bid is stale when checked.
        Thread.sleep(1_100)

        // Expiry leaves the state as ReadyState, so the false below comes from the availability
        // check and not from a state change.
        assertTrue(WaveContext.adHandler.value.placementStates["expiring-interstitial"] is ReadyState)
        assertFalse(PrivonorWave.isInterstitialAdAvailable("expiring-interstitial"))
    }
}
