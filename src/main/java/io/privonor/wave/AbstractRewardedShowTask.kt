/*
 * Handles rewards for a rewarded ad show: the nullable reward listener goes to the parent and
 * doubles as the show listener, and a reward invokes each registered reward callback with the
 * retrieved ad, then queues a RewardNotifier on the UI executor.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.MediationAdStateListener
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import io.privonor.wave.threading.uiExecutor

abstract class AbstractRewardedShowTask(
    retrievedAd: RetrievedAd,
    stateNotifier: AdEventDispatcher4,
    errorReport: AdEventListener3,
    val rewardListener: PrivonorRewardedAdShowListener?
) : AdShowStateListener(retrievedAd, stateNotifier, errorReport, rewardListener), MediationAdStateListener.VideoRewarded {

    override fun getShowListener(): PrivonorAdShowListener? {
        return rewardListener
    }

    override fun onUserRewarded() {
        Logger.i("Triggering reward")
        adListener.rewardListeners.forEach {
            it.invoke(retrievedAd)
        }
        uiExecutor(RewardNotifier(this))
    }
}
