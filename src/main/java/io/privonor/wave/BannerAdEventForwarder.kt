package io.privonor.wave

import io.privonor.wave.threading.uiExecutor

class BannerAdEventForwarder(
  private val host: BannerAdManager2,
  private val placementId: String,
  private val bannerAd: BannerAdHolder
) : BannerAdLoadListener() {

  override fun onAdClicked() {
    host.adStateNotifier.trackClick(bannerAd.retrievedAd)
  }

  /**
   * The impression is always tracked; the shown callback fires only if a listener is registered
   * for this placement.
   */
  override fun onAdShown() {
    host.adStateNotifier.trackImpression(bannerAd.retrievedAd)
    host.listeners[placementId]?.let { listener ->
      uiExecutor(BannerShownCallback(listener))
    }
  }

  override fun onCustomEvent(
    label: String,
    trackingUrls: List<String?>,
    extras: Map<String, String>
  ) {
    host.adStateNotifier.trackCustomEvent(
      CustomEventData(
        ad = bannerAd.retrievedAd,
        type = label,
        trackingUrls = trackingUrls,
        payload = extras
      )
    )
  }
}
