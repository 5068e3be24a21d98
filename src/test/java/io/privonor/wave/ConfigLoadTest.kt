/*
 * Checks the config download against the shared test server. With a valid user id, the config's
 * TCF part reaches ConfigTcfHandler, which stores a model that is then read back. With an id that
 * fails the check, no GetConfig request is sent. WaveContext is shared across tests, so earlier
 * stored state is removed first and any changed setting is restored.
 */
package io.privonor.wave

import io.privonor.wave.api.config.service.v1.ConfigRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoadTest {

    private val standIn = SharedStandIn.server
    private val path = "/config.service.v1.ConfigService/GetConfig"

    @Before
    fun setUp() {
        val app = hostApp()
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
        // loadConfig returns before the model is stored, so this polls every 20 ms for up to 10 s
        // until the stored model has its config.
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
            // Half a second gives any request time to arrive; an unchanged count means none was
            // sent.
            Thread.sleep(500)
            assertEquals(before, standIn.requests(path, ConfigRequest.ADAPTER).size)
        } finally {
            environment.userId = saved
        }
    }
}
