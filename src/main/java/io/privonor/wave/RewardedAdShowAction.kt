/*
 * Shows the rewarded ad stored for a placement through the ad loader's presenter, or tells the
 * listener on the UI executor that nothing could be displayed.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener
import io.privonor.wave.threading.uiExecutor

internal class RewardedAdShowAction(
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorAdsRewardedAdListener,
) : () -> Unit {
    override fun invoke() {
        ServiceLocator.adLoaderLazy.value.run {
            // The ad is removed rather than read, so a stored ad is handed out at most once and a
            // second show for the same placement takes the failure path.
            val ad = adsByPlacement.remove(placementId)
            if (ad != null) {
                adPresenter.show(
                    activity,
                    ad.response.request_id,
                    RewardedAdRequest(
                        ad,
                        listener,
                        this@run,
                        stateNotifier,
                    ) as ActionHandler,
                )
            } else {
                uiExecutor(RewardedDisplayFailedCallback(listener))
            }
        }
    }
}
