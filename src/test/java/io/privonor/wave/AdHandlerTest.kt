/*
 * Checks that asking WaveContext's ad handler to show a placement that was never loaded reports an
 * error to the show listener. Network capabilities are set to Wi-Fi first, and the main looper is
 * idled so that the listener call posted there runs before the message is checked.
 */
package io.privonor.wave

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import io.privonor.wave.ad.AdType
import io.privonor.wave.sdk.PrivonorAdShowListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Showing a placement that was never loaded takes the show-failed path. */
@RunWith(RobolectricTestRunner::class)
class AdHandlerTest {
    private val standIn = SharedStandIn.server

    @Test
    fun showingAPlacementThatIsNotLoadedFails() {
        val app = hostApp()
        WaveContext.init(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network is given Wi-Fi transport before the show attempt.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var failure: Exception? = null
        WaveContext.adHandler.value.showAd(activity, "never-loaded", AdType.INTERSTITIAL, object : PrivonorAdShowListener {
            override fun onShow() {}
            override fun onClose() {}
            override fun onError(error: Exception) { failure = error }
            override fun onAdExpired() {}
        })
        // Idling runs the work the handler posted to the main thread, which is where onError is
        // called.
        shadowOf(Looper.getMainLooper()).idle()

        // The failure is identified only by this exact message, so changing its text fails the
        // test.
        assertEquals("Tried to show an Ad that was not preloaded", failure?.message)
    }
}
