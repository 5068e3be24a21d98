/*
 * Calls the reward listeners registered under a rewarded ad's id, then posts null to the host's
 * close event.
 */
package io.privonor.wave

class AdShownNotifier(
  private val ad: BaseFullscreenAd,
  private val host: AdViewModel
) : () -> Unit {

  override fun invoke() {
    if (ad.rewarded) {
      // Notify every listener registered for this ad
      host.adStateNotifier.rewardListenersByKey[ad.adId]?.forEach { listener ->
        listener(ad)
      }
    }
    host.closeEvent.postValue(null)
  }
}
