package io.privonor.wave.mediation

import io.privonor.wave.sdk.banner.PrivonorBannerSize

/**
 * What an adapter needs to load one ad; the ad response travels in [extras].
 */
sealed class MediationAdLoadConfiguration(open val extras: Map<String, Any?>) {
    data class Interstitial(override val extras: Map<String, Any?>) : MediationAdLoadConfiguration(extras)
    data class VideoRewarded(override val extras: Map<String, Any?>) : MediationAdLoadConfiguration(extras)
    data class Banner(
        override val extras: Map<String, Any?>,
        val bannerSize: PrivonorBannerSize? = null
    ) : MediationAdLoadConfiguration(extras)
}
