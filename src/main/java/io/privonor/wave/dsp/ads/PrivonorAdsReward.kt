package io.privonor.wave.dsp.ads

/**
 * Holds reward info for rewarded ads.
 *
 * @property amount Number of coins/points the user gets.
 * @property currency Name of the reward, like "coins".
 */
data class PrivonorAdsReward(
    val amount: Float,
    val currency: String,
)
