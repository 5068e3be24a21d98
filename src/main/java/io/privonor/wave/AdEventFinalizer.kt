package io.privonor.wave

/**
 * Runs when the ad screen is destroyed: the close listeners registered for this ad get the ad.
 */
class AdEventFinalizer(private val ad: BaseFullscreenAd, private val owner: AdViewModel) : () -> Unit {
    override fun invoke() {
        owner.adStateNotifier.closeListenersByKey[ad.adId]?.forEach { it(ad) }
    }
}
