package io.privonor.wave.sdk

import io.privonor.wave.sdk.banner.PrivonorBannerPosition
import io.privonor.wave.sdk.banner.PrivonorBannerSize

/**
 * Represents the configuration for banner ads.
 * This data class provides configuration options for banner size and position.
 *
 */
data class PrivonorBannerConfig @JvmOverloads constructor(
    val bannerSize: PrivonorBannerSize = PrivonorBannerSize.MOBILE_LEADERBOARD,
    val bannerPosition: PrivonorBannerPosition = PrivonorBannerPosition.BOTTOM
)
