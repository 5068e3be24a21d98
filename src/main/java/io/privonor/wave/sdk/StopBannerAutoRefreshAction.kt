/*
 * When invoked, adds the placement id to the banner ad manager's refreshingIds collection.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

internal class StopBannerAutoRefreshAction(
    private val waveContext: WaveContext,
    private val placementId: String
) : Function0<Unit> {
    override fun invoke() {
        waveContext.bannerAdManager.value.refreshingIds.add(placementId)
    }
}
