package io.privonor.wave.sdk.banner

/**
 * Where a banner loaded with PrivonorWave.loadBannerAd is pinned in the activity.
 */
enum class PrivonorBannerPosition {
    TOP,
    BOTTOM
}
