package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsReward
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener

/** Hands the placement's reward to the app's rewarded listener; a placement without one gives 0. */
class RewardGrantAction(private val owner: RewardedAdBase) : () -> Unit {
    override fun invoke() {
        val reward = owner.retrievedAd.response.placement.reward
        (owner.getFullscreenListener() as PrivonorAdsRewardedAdListener)
            .onUserRewarded(PrivonorAdsReward(reward?.amount ?: 0f, reward?.currency.orEmpty()))
    }
}
