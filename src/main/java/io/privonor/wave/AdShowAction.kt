/*
 * Shows a retrieved ad. First the placement's stored ad is removed and its state reset to
 * IdleState. An expired ad then only notifies the listener and may trigger an auto-reload.
 * Otherwise show-init listeners run and the preloading adapter shows the ad with a task matching
 * its type. If no adapter is found, the error goes to sentryReport and reaches the listener on the
 * UI thread through ShowErrorAction.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.adapter.InterstitialAdapter
import io.privonor.wave.mediation.adapter.VideoRewardedAdapter
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.threading.uiExecutor

class AdShowAction(
    val host: AdHandler,
    val activity: Activity,
    val retrievedAd: RetrievedAd,
    val showListener: PrivonorAdShowListener?,
) : () -> Unit {
    override fun invoke() {
        // Remove the stored retrieved ad of this placement
        host.sharedPref.removeKeys("${retrievedAd.response.placement.id}_RETRIEVED_AD")

        // Reset the placement's state
        host.placementStates[retrievedAd.response.placement.id] = IdleState

        // By the time expiry is reported, the stored ad is already removed and the placement is
        // idle.
        if (retrievedAd.isExpired()) {
            showListener?.onAdExpired()
            showListener?.onError(PrivonorException("Ad has expired"))
            val placementId = retrievedAd.response.placement.id
            val adType = adTypeOf(retrievedAd.response)
            host.metadataRepository.apply {
                // The count is raised by one and written to both the cache and shared preferences
                // before loadAd, so each expiry-triggered reload is counted against the limit
                // checked here.
                if (isAutoReloadEnabled()) {
                    val autoReloadCount = getAutoReloadCount() + 1
                    parameterCache["io.privonor.wave.AUTO_RELOAD_COUNT_KEY"] = autoReloadCount
                    sharedPref.putValue(autoReloadCount, "io.privonor.wave.AUTO_RELOAD_COUNT_KEY")
                    host.loadAd(placementId, adType)
                }
            }
            return
        }

        val adStateNotifier = host.adStateNotifier
        log("Triggering ad show init")
        // These listeners run before the adapter lookup, so they fire even when no adapter is
        // found.
        for (function in adStateNotifier.showInitListeners) {
            function(retrievedAd)
        }
        val adapter = host.findPreloadingAdapter(retrievedAd)
        adapter?.apply {
            // If the adapter does not implement the interface for its ad type, or the type is
            // neither rewarded nor interstitial, nothing is shown and no error is reported. A
            // non-rewarded listener is passed to RewardedShowTask as null.
            when (adTypeOf(retrievedAd.response)) {
                AdType.VIDEO_REWARDED ->
                    (this as? VideoRewardedAdapter)?.showAd(
                        retrievedAd.response.request_id,
                        activity,
                        RewardedShowTask(
                            retrievedAd,
                            showListener as? PrivonorRewardedAdShowListener,
                            host,
                            host.adStateNotifier,
                            host.sentryReport,
                        ),
                    )

                AdType.INTERSTITIAL ->
                    (this as? InterstitialAdapter)?.showAd(
                        retrievedAd.response.request_id,
                        activity,
                        ShowAdTask(
                            retrievedAd,
                            showListener,
                            host,
                            host.adStateNotifier,
                            host.sentryReport,
                        ),
                    )

                else -> Unit
            }
        } ?: run {
            // Reached only when findPreloadingAdapter returns null, because apply returns the
            // adapter itself.
            val privonorException = PrivonorException("Invalid adapter state on show")
            host.sentryReport.logError("INVALID_ADAPTER_STATE", privonorException, retrievedAd.response, emptyMap())
            uiExecutor(ShowErrorAction(showListener, privonorException))
        }
    }
}
