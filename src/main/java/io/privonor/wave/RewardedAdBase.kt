/*
 * Base class for rewarded full-screen ads. It hands the rewarded listener to AdShowController and,
 * on reward, notifies the reward listeners and then schedules RewardGrantAction on the UI
 * executor.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.dsp.ads.PrivonorAdsFullscreenAdListener
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener
import io.privonor.wave.threading.uiExecutor

abstract class RewardedAdBase(
    retrievedAd: RetrievedAd,
    stateNotifier: AdEventDispatcher4,
    private val listener: PrivonorAdsRewardedAdListener
) : AdShowController(retrievedAd, stateNotifier, listener), ActionHandler {

    override fun onUserRewarded() {
        Log.info("Triggering reward")
        // Listeners run on the calling thread, before the grant action is posted.
        stateNotifier.rewardListeners.forEach {
            it.invoke(retrievedAd)
        }
        uiExecutor(RewardGrantAction(this))
    }

    override fun getFullscreenListener(): PrivonorAdsFullscreenAdListener = listener
}
