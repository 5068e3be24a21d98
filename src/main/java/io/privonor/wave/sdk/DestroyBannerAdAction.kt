/*
 * Invoking it removes the given placement from the context's banner ad manager, with no check on
 * the id.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class DestroyBannerAdAction(
    private val context: WaveContext,
    private val placementId: String
) : () -> Unit {

    override fun invoke() {
        val bannerAdManager = context.bannerAdManager.value

        bannerAdManager.removePlacement(placementId)
    }
}
