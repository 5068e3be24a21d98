/*
 * Handles a failed config request by publishing a null config to the lifecycle's result holder,
 * notifying and then clearing its waiting listeners, and reporting the exception.
 */
package io.privonor.wave

import io.privonor.wave.api.config.service.v1.Config

internal class ConfigFailureHandler(configUpdater: ConfigUpdater) : (Exception) -> Unit {
    private val configUpdater = configUpdater

    override fun invoke(exception: Exception) {
        Logger.log("ConfigRepository#onFailure: exception", android.util.Log.INFO)
        val result = this.configUpdater.waveLifecycle.configResult
        result.value = null

        result.flag = true
        val listeners = result.items as ArrayList<(Config?) -> Any?>
        listeners.forEach { listener ->
            listener.invoke(null)
        }

        // Cleared only after every listener has run, so each pending listener gets exactly one
        // null call.
        listeners.clear()
        this.configUpdater.sentryReport.report("CONFIG_REQUEST_FAILED", exception)
    }
}
