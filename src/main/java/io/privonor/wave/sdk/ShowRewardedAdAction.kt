/*
 * Shows a rewarded video ad when invoked by passing the activity, placement id and rewarded
 * listener to the context's ad handler.
 */
package io.privonor.wave.sdk

import android.app.Activity
import io.privonor.wave.WaveContext
import io.privonor.wave.ad.AdType

internal class ShowRewardedAdAction(
    private val waveContext: WaveContext,
    private val activity: Activity,
    private val placementId: String,
    private val listener: PrivonorRewardedAdShowListener
) : Function0<Unit> {
    override fun invoke() {
        waveContext.adHandler.value.showAd(
            activity = activity,
            placementId = placementId,
            adType = AdType.VIDEO_REWARDED,
            showListener = listener
        )
    }
}
