/*
 * Checks that PrivonorWave.initialize calls its listener on the main looper, and that WaveContext
 * then reports the SDK as initialized.
 */
package io.privonor.wave.started

import android.os.Looper
import io.privonor.wave.hostApp
import io.privonor.wave.WaveContext
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorWave
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start a host app calls: PrivonorWave.initialize against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InitializeTest {

    @Test
    fun initializeCallsTheListenerOnTheMainThread() {
        val app = hostApp()
        var onMain = false
        // Only a JVM's first initialize takes its listener; setInitializationListener works at any time.
        val listener = object : PrivonorInitializationListener {
            override fun onInitializationCompleted() { onMain = Looper.myLooper() == Looper.getMainLooper() }
        }
        PrivonorWave.initialize(app, "exampleSdkHash1", false, listener)
        PrivonorWave.setInitializationListener(listener)

        // Polls for up to 10 s: idle() runs what has been posted to Robolectric's main looper,
        // where the listener is expected to run. The sleep gives background work time between
        // polls.
        val end = System.currentTimeMillis() + 10_000
        while (!onMain && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(onMain)
        assertTrue(WaveContext.isInitialized())
    }
}
