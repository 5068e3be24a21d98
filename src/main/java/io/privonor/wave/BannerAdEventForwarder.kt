/*
 * Forwards a banner ad's click, show and custom-event callbacks to the host's adStateNotifier,
 * always passing the ad held by bannerAd; a show also schedules the placement's listener through
 * uiExecutor.
 */
package io.privonor.wave

import io.privonor.wave.threading.uiExecutor

internal class BannerAdEventForwarder(
  val host: BannerAdManager2,
  val placementId: String,
  val bannerAd: BannerAdHolder
) : BannerAdLoadListener() {

  override fun onAdClicked() {
    host.adStateNotifier.triggerClick(bannerAd.retrievedAd)
  }

  override fun onAdShown() {
    host.adStateNotifier.triggerSuccessfulShow(bannerAd.retrievedAd)
    // No UI callback runs when no listener is registered for this placement id.
    host.listeners[placementId]?.let { listener ->
      uiExecutor(BannerShownCallback(listener))
    }
  }

  override fun onCustomEvent(
    label: String,
    trackingUrls: List<String?>,
    extras: Map<String, String>
  ) {
    host.adStateNotifier.triggerCustomEvent(
      CustomEventData(
        ad = bannerAd.retrievedAd,
        label = label,
        trackingUrls = trackingUrls,
        extras = extras
      )
    )
  }
}
