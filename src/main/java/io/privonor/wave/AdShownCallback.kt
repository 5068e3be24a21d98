package io.privonor.wave

class AdShownCallback(
    private val owner: AdEventListener
) : (AdContext) -> Unit {
    /**
     * Throws ClassCastException unless owner is a MediationBannerAdapter.
     */
    override fun invoke(ad: AdContext) {
        (owner as MediationBannerAdapter).banner.onAdShown()
    }
}
