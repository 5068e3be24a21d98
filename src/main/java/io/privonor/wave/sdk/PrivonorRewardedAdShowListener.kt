package io.privonor.wave.sdk

/**
 * A show listener for rewarded ads, told when the user earns the reward.
 */
interface PrivonorRewardedAdShowListener : PrivonorAdShowListener {

    /** Called when the user has earned the reward. */
    fun onUserRewarded()

    /** Called with the placement's reward amount (0 without one); by default it calls [onUserRewarded]. */
    fun onAdRewarded(amount: Float) = onUserRewarded()
}
