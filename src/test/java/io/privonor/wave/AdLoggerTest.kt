package io.privonor.wave

import io.privonor.wave.api.config.service.v1.Config
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoggerTest {

    @Test
    fun logEnabledSkipsTheImpressionHooksWhoseNamesCannotBeHad() {
        WaveContext.init(hostApp())
        val controller = WaveContext.launchLazy.value
        val reported = mutableListOf<String>()
        val owner = LaunchController(controller.initialize, controller.requestContext, controller.waveLifecycle,
            controller.preferenceCache, object : AdEventListener3 by controller.sentryReport {
                override fun logError(message: String, error: Throwable, level: LogLevel, extras: Map<String, Any>) {
                    reported += message
                }
            })

        // A config with log_enabled, as the stand-in serves it: the flag is kept and the hooks are walked.
        // Their names are hidden and there is no key, so each is skipped as a class not on the class path.
        AdLoggerConfigHandler(owner).invoke(Config(log_enabled = true))
        assertTrue(owner.lazyState.value == true)
        assertTrue(controller.initialize.activityLifecycleNotifier.callbacks.any { it is ActivityLifecycleForwarder })
        assertTrue(reported.isEmpty())
    }
}
