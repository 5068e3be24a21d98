/*
 * Each call forwards the banner-shown event to the wrapped listener.
 */
package io.privonor.wave

import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

class BannerShownCallback(
    private val listener: PrivonorBannerAdListener,
) : () -> Unit {
    override fun invoke() {
        listener.onBannerAdShown()
    }
}
