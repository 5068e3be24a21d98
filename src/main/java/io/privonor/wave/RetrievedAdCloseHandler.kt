package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterManifest

class RetrievedAdCloseHandler(private val handler: TrackingEventSender) : (RetrievedAd) -> Unit {
  override fun invoke(ad: RetrievedAd) {
    // Only ads the own adapter does not serve send CLOSE here; its ad screen reports its own.
    if (ad.response.adapterManifest() != AdapterManifest.PRIVONOR) {
      handler.sendEvent("CLOSE", ad.response)
    }
  }
}
