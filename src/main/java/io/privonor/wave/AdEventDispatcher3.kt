/*
 * Dispatches one ad's click to the listeners registered under its adId, then to every general
 * click listener.
 */
package io.privonor.wave

class AdEventDispatcher3(
    private val owner: AdViewModel,
    private val ad: BidContext
) : () -> Unit {

    override fun invoke() {
        owner.adStateNotifier.clickListenersByKey[ad.adId]?.forEach { it(ad) }
        owner.adStateNotifier.adClickListeners.forEach { it(ad) }
    }
}
