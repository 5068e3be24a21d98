package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

class RetrievedAdCloseHandler(private val handler: TrackingEventSender) : (RetrievedAd) -> Unit {
  override fun invoke(ad: RetrievedAd) {
    // Only trackable responses send the CLOSE event.
    if (ad.response.isTrackable()) {
      handler.sendEvent("CLOSE", ad.response)
    }
  }
}
