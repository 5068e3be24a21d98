/*
 * Reports a click on a shown ad as an external event. When invoked with an ACTION_VIEW intent that
 * carries a data URI, it takes the controller's pending launch and asks the placement's impression
 * listener whether to record it. If so, it builds an ExternalEventRequest from the ad's fields and
 * the clicked URI and sends it asynchronously with retries. Errors go to an ErrorCallback2 bound
 * to the same controller.
 */
package io.privonor.wave

import android.content.Intent
import io.privonor.wave.api.external_events.service.v3.ExternalEventAdditionalInfo
import io.privonor.wave.api.external_events.service.v3.ExternalEventRequest
import io.privonor.wave.api.shared.external_events.ad_info.v1.AdInfo
import io.privonor.wave.api.shared.external_events.network_info.v1.NetworkInfo
import io.privonor.wave.TimeUtils.toTimestamp

internal class ImpressionClickAction(
    private val context: LaunchController,
    private val intent: Intent?
) : () -> Unit {
    override fun invoke() {
        // Any other action, a null intent or missing data yields null, and nothing is reported.
        val stat = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.toString()
        if (stat != null) {
            // With no pending launch the click is ignored.
            context.pendingLaunch?.let { deferred ->
                val (placementValue, adAdapted) = deferred
                val impAdapter = placementValue.impressionListener

                // The impression listener decides for each ad whether this click is recorded.
                if (impAdapter.shouldRecordImpression(adAdapted)) {
                    Logger2.info("Triggering a logger event for ${placementValue.name}: $adAdapted")
                    val provider = context.requestContext
                    val apiCode = placementValue.apiCode
                    val listener = ErrorCallback2(context)

                    // The clicked URI becomes the ad target, the creative ID doubles as the
                    // campaign ID, and the placement's apiCode is sent as the mediation ID.
                    val request = ExternalEventRequest(
                        System.currentTimeMillis().toTimestamp(),
                        provider.trackingParameterProvider.buildForPlacement(
                            adAdapted.auctionId,
                            adAdapted.creativeId,
                            adAdapted.placementId,
                            adAdapted.placementType,
                            adAdapted.dsp
                        ),
                        additional_info_plain = ExternalEventAdditionalInfo(
                            AdInfo(
                                target = stat,
                                campaign_id = adAdapted.creativeId,
                                cpm = adAdapted.cpm
                            ),
                            NetworkInfo(
                                dsp = adAdapted.dsp,
                                placement_id = adAdapted.placementId,
                                placement_type = adAdapted.placementType,
                                mediation_id = apiCode
                            )
                        )
                    )
                    val sharedLogger = ExternalEventLogCall(provider)

                    /**
                     * Wraps the shared logger call in a retry mechanism.
                     */
                    val retryableLogger = RetryableRequest(
                        request = request,
                        call = sharedLogger,
                        retryConfig = RetryConfig(maxRetries = 3, baseDelayMs = 1000, retryPredicate = GrpcErrorFilter)
                    )

                    // The request is retried up to three times from a one-second base delay, with
                    // GrpcErrorFilter deciding which errors are retried; success goes to
                    // ExternalEventSuccessCallback.
                    retryableLogger.runAsync(ExternalEventSuccessCallback(request), listener)
                }
            }
        }
    }
}
