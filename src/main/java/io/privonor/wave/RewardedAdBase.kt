package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.dsp.ads.PrivonorAdsFullscreenAdListener
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdListener
import io.privonor.wave.threading.uiExecutor

abstract class RewardedAdBase<T : Any>(
    retrievedAd: RetrievedAd,
    stateNotifier: AdEventDispatcher4,
    private val listener: PrivonorAdsRewardedAdListener
) : AdShowController<T>(retrievedAd, stateNotifier, listener, 0), ActionHandler {

    override fun onReward() {
        Log.info("Triggering reward")
        // Reward listeners run on the calling thread before the grant action is posted to the UI
        // thread.
        stateNotifier.rewardListeners.forEach {
            it.invoke(retrievedAd)
        }
        uiExecutor(RewardGrantAction(this))
    }

    override fun getFullscreenListener(): PrivonorAdsFullscreenAdListener = listener
}
