/*
 * Notifies the listeners registered for this ad's id first, then every general ad-view listener;
 * an id with no listeners is skipped.
 */
package io.privonor.wave

class AdEventNotifier(private val ad: BaseFullscreenAd, private val owner: AdViewModel) :
    () -> Unit {
    override fun invoke() =
        with(owner.adStateNotifier) {
            viewListenersByKey[ad.adId]?.forEach { it(ad) }
            adViewListeners.forEach { it(ad) }
        }
}
