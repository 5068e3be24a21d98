/*
 * Handles a fetched Config. It logs the config and stores the current time and a persisted config
 * version of 2 in preferences. It then sets the lifecycle's configState value and flag, calls each
 * queued handler with the config and clears the queue, so every handler runs once.
 */
package io.privonor.wave

import io.privonor.wave.api.config.service.v1.Config
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ConfigSuccessHandler(private val repository: ConfigUpdater) : Lambda<Unit>(1),
    Function1<Config, Unit> {
    override fun invoke(config: Config) {
        Logger2.logMessage("ConfigRepository#onSuccess: config: $config")
        val prefs = repository.pref
        val isoFormatter = TimeUtils.isoFormatter
        val timestamp = System.currentTimeMillis()
        prefs.putValue(timestamp, "io.privonor_LAST_UPDATE_OF_CONFIG")
        prefs.putValue(2, "io.privonor_PERSISTED_CONFIG_VERSION_KEY")
        with(repository.waveLifecycle.configState) {
            value = config
            flag = true
            // Notify the handlers waiting for the config, then drop them
            for (handler in items as ArrayList<Function1<Config, Any?>>) {
                handler(config)
            }
            items.clear()
        }
    }
}
