package io.privonor.wave

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import io.privonor.wave.api.config.service.v1.ConfigRequest
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorWave
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start a host app calls: PrivonorWave.initialize against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InitializeTest {

    @Test
    fun initializeCallsTheListenerOnTheMainThreadAndTheConfigReachesTheStandIn() {
        val standIn = SharedStandIn.server
        val app: Application = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString("io.privonor.wave.host", standIn.baseUrl)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        var onMain = false
        // Only a JVM's first initialize takes its listener; setInitializationListener works at any time.
        val listener = object : PrivonorInitializationListener {
            override fun onInitializationCompleted() { onMain = Looper.myLooper() == Looper.getMainLooper() }
        }
        PrivonorWave.initialize(app, "exampleSdkHash1", false, listener)
        PrivonorWave.setInitializationListener(listener)

        val end = System.currentTimeMillis() + 10_000
        while (!onMain && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(onMain)
        assertTrue(WaveContext.isInitialized())
        assertTrue(standIn.requests("/config.service.v1.ConfigService/GetConfig", ConfigRequest.ADAPTER).isNotEmpty())
    }
}
