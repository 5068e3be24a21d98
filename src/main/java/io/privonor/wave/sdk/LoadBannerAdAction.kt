/*
 * Registers a banner placement and starts its ad request, or reports a blank placement id as an
 * error. The listener and config are stored per placement on each call, so a later load replaces
 * them. The overlay and the request happen only once per placement id.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.ActivityOverlay
import io.privonor.wave.ActivityWrapper
import io.privonor.wave.PrivonorException
import io.privonor.wave.WaveContext
import io.privonor.wave.report
import io.privonor.wave.sdk.banner.PrivonorBannerAdListener
import io.privonor.wave.threading.uiExecutor

class LoadBannerAdAction(
    val context: WaveContext,
    private val placementId: String,
    private val listener: PrivonorBannerAdListener?,
    private val activity: Activity,
    private val config: PrivonorBannerConfig
) : () -> Unit {

    override fun invoke() {
        // A blank id such as "  " is sent to the error reporter and then to the listener on the UI
        // thread, and nothing is stored.
        if (placementId.isBlank()) {
            PrivonorException("Placement Id is missing").also {
                context.errorReporter.value.report("MISSING_PLACEMENT_ID", it)
            }.let {
                uiExecutor {
                    listener?.onBannerAdLoadFailed(it)
                }
            }
        } else {
            val bannerAdManager = context.bannerAdManager.value
            // A null listener leaves any listener from an earlier load in place.
            if (listener != null) {
                bannerAdManager.listeners[placementId] = listener
            }
            bannerAdManager.configs[placementId] = config
            // Only the first load for a placement creates its overlay and starts the request
            if (!bannerAdManager.overlays.containsKey(placementId)) {
                bannerAdManager.overlays[placementId] = ActivityOverlay(activity)
                bannerAdManager.requestAd(placementId, ActivityWrapper(activity, false))
            }
        }
    }
}
