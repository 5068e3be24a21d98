/*
 * Starts automatic refresh for one banner placement through the context's banner ad manager when
 * invoked.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

internal class StartBannerAutoRefreshAction(
    private val waveContext: WaveContext,
    private val placementId: String
) : Function0<Unit> {
    override fun invoke() {
        waveContext.bannerAdManager.value.startAutoRefresh(placementId)
    }
}
