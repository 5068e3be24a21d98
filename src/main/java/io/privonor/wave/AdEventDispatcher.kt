/*
 * Runs every close listener registered under the ad's id, and does nothing if there are none.
 */
package io.privonor.wave

class AdEventDispatcher(
    private val ad: BaseFullscreenAd,
    private val viewModel: AdViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.adStateNotifier.closeListenersByKey[ad.adId]?.forEach { it.invoke(ad) }
    }
}
