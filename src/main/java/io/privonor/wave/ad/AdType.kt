package io.privonor.wave.ad

/** The kinds of ad a placement serves. */
enum class AdType {
    INTERSTITIAL,
    VIDEO_REWARDED,
    BANNER
}
