/*
 * A deferred callback that hands the stored exception to the listener's banner load-failure
 * method.
 */
package io.privonor.wave

import io.privonor.wave.sdk.banner.PrivonorBannerAdListener

class BannerLoadFailedAction(
    private val listener: PrivonorBannerAdListener,
    private val error: Exception
) : () -> Unit {
    override fun invoke() = listener.onBannerAdLoadFailed(error)
}
