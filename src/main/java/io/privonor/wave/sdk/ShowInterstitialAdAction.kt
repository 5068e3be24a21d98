/*
 * Shows an interstitial ad when invoked by passing the activity, placement id and show listener to
 * the context's ad handler.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.WaveContext
import io.privonor.wave.ad.AdType

internal class ShowInterstitialAdAction(
    private val waveContext: WaveContext,
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorAdShowListener
) : Function0<Unit> {
    override fun invoke() {
        waveContext.adHandler.value.showAd(
            activity = activity,
            placementId = placementId,
            adType = AdType.INTERSTITIAL,
            showListener = listener
        )
    }
}
