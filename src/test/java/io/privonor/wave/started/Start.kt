package io.privonor.wave.started

import android.app.Application
import android.os.Looper
import io.privonor.wave.hostApp
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorWave
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Starts the SDK against the stand-in (only a JVM's first initialize runs) and waits until it is ready. */
internal fun startWave(): Application {
    val app = hostApp()
    var ready = false
    PrivonorWave.initialize(app, "exampleSdkHash1", false)
    PrivonorWave.setInitializationListener(object : PrivonorInitializationListener {
        override fun onInitializationCompleted() { ready = true }
    })
    waitFor { ready }
    return app
}

/** Runs the main looper until [done] holds, for at most 10 seconds. */
internal fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(done())
}
