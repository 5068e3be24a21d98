package io.privonor.wave

/**
 * Runs when a placement's refresh interval ends: shows the ad loaded meanwhile and loads the next,
 * unless the placement's refresh is stopped.
 */
internal class RefreshCallback(
    private val manager: BannerAdManager2,
    private val placementId: String
) : () -> Unit {
    override fun invoke() {
        if (placementId !in manager.refreshingIds) {
            manager.onShowRequested(placementId)
        }
    }
}
