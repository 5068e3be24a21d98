/*
 * Notifies the wrapped banner listener that the banner ad has loaded, on every invocation.
 */
package io.privonor.wave

import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

internal class BannerLoadedCallback(
    private val listener: PrivonorBannerAdListener
) : () -> Unit {
    override fun invoke() {
        listener.onBannerAdLoaded()
    }
}
