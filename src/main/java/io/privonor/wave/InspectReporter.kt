/*
 * Sends an inspect event for a served ad. The event carries the current time, tracking parameters
 * derived from the ad response, and the raw bytes wrapped as a ByteString. It is sent
 * asynchronously through a RetryableRequest, and failures are passed to onError.
 */
package io.privonor.wave

import io.privonor.wave.api.inspect.service.v1.InspectEvent
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.TimeUtils.toTimestamp
import okio.ByteString

class InspectReporter(
    val trackingParameterProvider: TrackingParameterProvider,
    val inspectServiceClient: ReportService,
    val headers: RequestHeaders
) {

    fun sendInspectEvent(adResponse: RequestAdResponse, inspectData: ByteArray, onError: (Any?) -> Unit) {
        RetryableRequest(
            InspectEvent(
                System.currentTimeMillis().toTimestamp(),
                trackingParameterProvider.buildFromAdResponse(adResponse),
                ByteString.of(*inspectData)
            ),
            InspectLogEventCall(this),
            RetryConfig(3, 1000, GrpcErrorFilter)
        ).runAsync(InspectEventLogger.instance, onError)
    }
}
