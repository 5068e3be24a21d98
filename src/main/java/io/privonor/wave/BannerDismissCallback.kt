/*
 * Invoking this callback tells the wrapped banner listener that the banner ad was dismissed.
 */
package io.privonor.wave

import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

class BannerDismissCallback(val listener: PrivonorBannerAdListener) : () -> Unit {
    override fun invoke() {
        listener.onBannerAdDismissed()
    }
}
