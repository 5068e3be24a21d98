/*
 * Hides the banner for one placement, using the banner ad manager of the global context instance
 * fetched when the action is built.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class HideBannerAdAction(
    private val placementId: String
) : () -> Unit {

    private val context: WaveContext = WaveContext.instance

    override fun invoke() {
        context.bannerAdManager.value.hideAd(placementId)
    }
}
