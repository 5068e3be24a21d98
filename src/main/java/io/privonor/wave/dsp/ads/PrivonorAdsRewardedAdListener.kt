package io.privonor.wave.dsp.ads

/** The full-screen listener of rewarded ads. */
interface PrivonorAdsRewardedAdListener : PrivonorAdsFullscreenAdListener {

    /** Called when the user has earned the placement's reward. */
    fun onUserRewarded(reward: PrivonorAdsReward)
}
