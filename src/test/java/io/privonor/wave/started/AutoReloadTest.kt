/*
 * Checks, through the public PrivonorWave calls, that with auto reload on, showing an interstitial
 * whose loaded ad has expired calls onAdExpired, fails the show and sends a second ad request for
 * the placement. The test loads and waits past the expiry. It then shows on a Robolectric
 * activity, accepts the consent screen if the show started one, and counts the requests the server
 * recorded.
 */
package io.privonor.wave.started

import android.app.Activity
import android.widget.Button
import io.privonor.wave.R
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.tcf.ui.TCFActivity
import io.privonor.wave.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With auto reload on, showing an ad that has expired requests the placement again. */
@RunWith(RobolectricTestRunner::class)
class AutoReloadTest {

    @Test
    fun anExpiredAdIsReloadedWhenShown() {
        startWave()
        PrivonorWave.setAutoReload(true)
        val id = "interstitial-expiring"
        val events = mutableListOf<String>()
        PrivonorWave.loadInterstitialAd(id, object : PrivonorAdListener {
            override fun onComplete(placementId: String) { events += "loaded" }
            override fun onError(error: Exception) { events += "error:${error.message}" }
        })
        waitFor { events.isNotEmpty() }
        // The 1.1 s wait lets the loaded ad pass its expiry before the show.
        Thread.sleep(1_100)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrivonorWave.showInterstitialAd(host, id, object : PrivonorAdShowListener {
            override fun onShow() { events += "shown" }
            override fun onClose() { events += "closed" }
            override fun onError(error: Exception) { events += "show error:${error.message}" }
            override fun onAdExpired() { events += "expired" }
        })
        // A show first asks for the user's consent choice when none is stored yet (in this JVM the consent test may have made it).
        waitFor { events.size > 1 || shadowOf(host).peekNextStartedActivity() != null }
        // nextStartedActivity is null when a consent choice is already stored, so the consent
        // screen is handled only when it was started.
        shadowOf(host).nextStartedActivity?.let { consent ->
            val screen = Robolectric.buildActivity(TCFActivity::class.java, consent).setup()
            screen.get().findViewById<Button>(R.id.accept_button)!!.performClick()
            waitFor { screen.get().isFinishing }
            screen.destroy()
        }
        // Two requests are the first load plus the reload that the expired show triggers.
        waitFor { requestsFor(id).size == 2 }
        // Only the first three events are compared, so whatever the reload adds afterwards does
        // not matter.
        assertEquals(listOf("loaded", "expired", "show error:Ad has expired"), events.take(3))
    }
}
