package io.privonor.wave

import android.app.Application
import android.os.Bundle
import android.provider.Settings
import io.privonor.wave.api.config.service.v1.ConfigRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigLoadTest {

    private val standIn = SharedStandIn.server
    private val path = "/config.service.v1.ConfigService/GetConfig"

    @Before
    fun setUp() {
        val app: Application = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString("io.privonor.wave.host", standIn.baseUrl)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        WaveContext.init(app)
    }

    @Test
    fun theConfigBringsTheTcfConfigWhichIsStoredAndReadBack() {
        val tcf = WaveContext.tcfConsentManager.value
        // WaveContext outlives a test: drop a model an earlier test stored.
        tcf.prefs.getSharedPreferences().edit().remove("io.privonor_TCF_MODEL").commit()
        // As the start does: the TCF handler waits for the config.
        WaveContext.waveLifecycle.value.doWhenReady(ConfigTcfHandler(tcf))
        WaveContext.sdkEnvironment.userId = "exampleSdkHash1"
        WaveContext.serviceContainer.value.loadConfig(null)

        val end = System.currentTimeMillis() + 10_000
        while (tcf.readTcfModel()?.config == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val model = tcf.readTcfModel()!!
        assertEquals("DE", model.tcf.publisher_country_code)
        assertEquals(listOf(1), model.config!!.vendors)
        assertTrue(standIn.requests(path, ConfigRequest.ADAPTER).isNotEmpty())
    }

    @Test
    fun aHashThatFailsTheCheckSendsNoConfigRequest() {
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
