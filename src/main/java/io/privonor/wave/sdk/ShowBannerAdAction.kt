/*
 * Shows the banner ad for one placement through the context's banner ad manager when invoked.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

internal class ShowBannerAdAction(
    private val waveContext: WaveContext,
    private val placementId: String
) : Function0<Unit> {
    override fun invoke() {
        waveContext.bannerAdManager.value.showAd(placementId)
    }
}
