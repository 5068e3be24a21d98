package io.privonor.wave

import android.app.Application
import android.os.Bundle
import io.privonor.wave.api.config.service.v1.ConfigRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigLoadTest {

    private val standIn = SharedStandIn.server

    @Test
    fun aHashThatFailsTheCheckSendsNoConfigRequest() {
        val app: Application = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString("io.privonor.wave.host", standIn.baseUrl)
        WaveContext.init(app)
        val path = "/config.service.v1.ConfigService/GetConfig"
        val before = standIn.requests(path, ConfigRequest.ADAPTER).size
        val environment = WaveContext.sdkEnvironment
        val saved = environment.userId
        try {
            // Not only letters and digits, and no publisher id in the manifest.
            environment.userId = "not a hash!"
            WaveContext.serviceContainer.value.loadConfig(null)
            Thread.sleep(500)
            assertEquals(before, standIn.requests(path, ConfigRequest.ADAPTER).size)
        } finally {
            environment.userId = saved
        }
    }
}
