package io.privonor.wave.started

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import io.privonor.wave.SharedStandIn
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorWave
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the SDK against the stand-in (only a JVM's first initialize runs) and waits until it is ready. */
internal fun startWave(): Application {
    val app: Application = RuntimeEnvironment.getApplication()
    val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
    (info.metaData ?: Bundle().also { info.metaData = it }).putString("io.privonor.wave.host", SharedStandIn.server.baseUrl)
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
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
