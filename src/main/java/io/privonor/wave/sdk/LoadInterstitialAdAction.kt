/*
 * Checks the placement, adds the optional listener to that placement's set, and asks the ad
 * handler to load an interstitial ad.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext
import io.privonor.wave.ad.AdType

class LoadInterstitialAdAction(
    private val context: WaveContext,
    private val placementId: String,
    private val listener: PrivonorAdListener?,
) : () -> Unit {

    override fun invoke() {
        if (PrivonorWave.validatePlacement(context, placementId, listener)) {
            val adHandler = context.adHandler.value
            if (listener != null) {
                // Listeners pile up across loads in insertion order, and the set drops a repeat of
                // the same listener.
                adHandler.listeners.getOrPut(placementId) { LinkedHashSet() }.add(listener)
            }
            adHandler.loadAd(
                placementId,
                AdType.INTERSTITIAL
            )
        }
    }
}
