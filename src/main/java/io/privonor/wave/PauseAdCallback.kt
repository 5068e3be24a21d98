package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd

internal class PauseAdCallback(private val owner: TrackingEventSender) : (RetrievedAd) -> Unit {
  override fun invoke(ad: RetrievedAd) {
    // Banners always send PAUSE; other types send it only when not offerwall.
    if (ad.response.adType() == AdType.BANNER || !ad.response.isOfferwall()) {
      owner.sendEvent("PAUSE", ad.response)
    }
  }
}
