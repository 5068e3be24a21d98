/*
 * Reports an ad as shown to the owning mediation banner adapter's banner.
 */
package io.privonor.wave

class AdShownCallback(
    private val owner: AdEventListener
) : (BidContext) -> Unit {
    override fun invoke(ad: BidContext) {
        (owner as MediationBannerAdapter).banner.onAdShown()
    }
}
