/*
 * When a reward listener is set, passes it the placement's reward amount, or 0.0 when the
 * placement has no reward.
 */
package io.privonor.wave

class RewardNotifier(val state: AbstractRewardedShowTask) : () -> Unit {
    override fun invoke() {
        val listener = state.rewardListener
        if (listener != null) {
            listener.onAdRewarded(state.retrievedAd.response.placement.reward?.amount ?: 0.0f)
        }
    }
}
