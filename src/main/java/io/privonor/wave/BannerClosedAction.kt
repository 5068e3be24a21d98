package io.privonor.wave

/**
 * Registered by RenderTask for a banner's close: the closed banner leaves the registry of pending
 * banners.
 */
internal class BannerClosedAction(private val registry: AdSessionState, private val banner: BannerAd) : (Any?) -> Unit {
    override fun invoke(ad: Any?) {
        registry.pendingRequests.remove(banner.id)
    }
}
