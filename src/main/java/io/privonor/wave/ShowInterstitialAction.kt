/*
 * Shows a previously loaded interstitial for one placement, or reports to the listener that it
 * could not be shown.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener
import io.privonor.wave.threading.uiExecutor

class ShowInterstitialAction(
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorAdsInterstitialAdListener
) : () -> Unit {

    private val requester by DspContext.interstitialRequesterLazy
    override fun invoke() {
        // remove takes the ad out of the map, so each loaded ad is shown at most once, and a
        // second call for the same placement fails.
        val ad = requester.adsByPlacement.remove(placementId)
        if (ad == null) {
            // The failure goes through the UI executor, and nothing is shown.
            uiExecutor(AdDisplayFailedAction(listener))
            return
        }
        requester.adPresenter.show(activity,
            ad.response.request_id, InterstitialAdTask(ad, listener, requester, requester.stateNotifier))
    }
}
