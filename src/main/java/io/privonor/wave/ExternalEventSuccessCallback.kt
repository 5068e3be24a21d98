package io.privonor.wave

import io.privonor.wave.api.external_events.service.v3.ExternalEventRequest

/**
 * Success callback of the external event: it logs the sent request and does nothing else.
 */
internal class ExternalEventSuccessCallback(private val request: ExternalEventRequest) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        Logger2.info("External event was sent successfully: $request")
    }
}
