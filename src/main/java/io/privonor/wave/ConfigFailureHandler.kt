package io.privonor.wave

internal class ConfigFailureHandler(configUpdater: ConfigUpdater) : (Exception) -> Unit {
    private val configUpdater = configUpdater

    override fun invoke(exception: Exception) {
        Logger.log("ConfigRepository#onFailure: exception", 4)
        val result = this.configUpdater.waveLifecycle.configResult
        // Waiters receive null. The flag is set before notifying and the list is cleared
        // afterwards, so queued listeners run only once.
        result.value = null

        result.flag = true
        val listeners = result.items
        listeners.forEach { listener ->
            listener.invoke(null)
        }

        listeners.clear()
        ErrorReporter.report(this.configUpdater.sentryReport, "CONFIG_REQUEST_FAILED", exception, null, null, 8)
    }
}
