/*
 * Looks up the pending banner request for one placement and, if there is one, runs its loader on
 * the UI executor.
 */
package io.privonor.wave

import io.privonor.wave.threading.uiExecutor

internal class DspBannerLoader(
    private val manager: AdSessionState,
    private val placementId: String
)  : () -> Unit {
    override fun invoke() {
        // A missing entry skips the load, while an entry of another ad type makes this cast throw.
        val bannerAd = manager.pendingRequests[placementId] as BannerAd?
        if (bannerAd != null) {
            Logger.info("DSP Banner load data called")
            uiExecutor(BannerLoader(bannerAd))
        }
    }
}
