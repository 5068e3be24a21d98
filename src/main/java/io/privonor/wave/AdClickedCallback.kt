/*
 * Forwards a DSP click to the banner's onAdClicked and ignores the click info; the listener must
 * be a MediationBannerAdapter, or the cast throws.
 */
package io.privonor.wave

internal class AdClickedCallback(
    private val adEventListener: AdEventListener
): (DspClickInfo) -> Unit {

    override fun invoke(p1: DspClickInfo) = (adEventListener as MediationBannerAdapter).banner.onAdClicked()
}
