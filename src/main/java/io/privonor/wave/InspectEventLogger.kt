package io.privonor.wave

/**
 * Logs that an inspect event reached the server.
 */
internal class InspectEventLogger : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        Logger.d("Inspect event sent")
    }

    companion object {
        val instance = InspectEventLogger()
    }
}
