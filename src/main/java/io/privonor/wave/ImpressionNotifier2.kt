/*
 * Turns each impression into a PrivonorAdImpression and hands it to every registered listener. The
 * constructor registers a ResultHandlerCallback that wraps this notifier with the dispatcher it is
 * given. Callers add listeners to the public set, and each listener gets its own task on the UI
 * executor.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorAdImpression
import io.privonor.wave.sdk.PrivonorImpressionDataListener
import io.privonor.wave.threading.uiExecutor
import java.util.Locale

class ImpressionNotifier2(adStateNotifier: AdEventDispatcher4) {
    val listeners: MutableSet<PrivonorImpressionDataListener> = mutableSetOf()

    init {
        adStateNotifier.addAction(ResultHandlerCallback(this))
    }

    fun notifyImpressionListeners(impressionData: AdImpressionData) {
        // A missing user extension or placement becomes an empty string rather than null.
        val userId = impressionData.trackingParameters.user.ext?.external_user_id ?: ""
        val placementId = impressionData.trackingParameters.placement?.id ?: ""
        val placementType = impressionData.trackingParameters.placement?.type?.name ?: ""
        val auction = impressionData.trackingParameters.auction
        // The bidder name is lowercased with Locale.ROOT so the result does not depend on the
        // device locale. Revenue is divided by 1000 and stays null when absent.
        val privonorAdImpression = PrivonorAdImpression(
            userId = userId,
            placementId = placementId,
            adUnit = placementType,
            adNetwork = auction.bidder_name.lowercase(Locale.ROOT),
            revenue = impressionData.revenue?.div(1000)
        )

        SdkLogger.debug("Notifying impression data listeners; data: ${privonorAdImpression.getAllData()}")

        for (listener in listeners) {
            uiExecutor(
                ImpressionNotifier(
                    listener = listener,
                    impression = privonorAdImpression,
                )
            )
        }
    }
}
