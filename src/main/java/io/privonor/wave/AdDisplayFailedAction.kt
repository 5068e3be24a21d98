/*
 * Adapts an interstitial listener into a no-argument action that, when run, reports a display
 * failure with the shared NotAvailableException instance.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener

internal class AdDisplayFailedAction(
    onFullscreenAdDisplayError: PrivonorAdsInterstitialAdListener,
) : () -> Unit {
    private val onFullscreenAdDisplayError = onFullscreenAdDisplayError

    override fun invoke() {
        this.onFullscreenAdDisplayError.onAdDisplayFailed(NotAvailableException.INSTANCE)
    }
}
