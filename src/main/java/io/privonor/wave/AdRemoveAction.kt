/*
 * Callable that looks up the pending request stored under the ad id as a BannerAd and passes it to
 * dispatchAdEvent; a missing entry does nothing.
 */
package io.privonor.wave

internal class AdRemoveAction(
  private val registry: AdSessionState,
  private val adId: String,
) : () -> Unit {
  override fun invoke() {
    (registry.pendingRequests[adId] as BannerAd?)?.let { ad ->
      registry.dspAdStateNotifier.dispatchAdEvent(ad)
    }
  }
}
