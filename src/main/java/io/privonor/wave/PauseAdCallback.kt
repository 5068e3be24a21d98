package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterManifest

internal class PauseAdCallback(private val owner: TrackingEventSender) : (RetrievedAd) -> Unit {
  override fun invoke(ad: RetrievedAd) {
    // Banners always send PAUSE; other types send it only when the own adapter does not serve the
    // ad (its player reports PAUSE itself).
    if (ad.response.adType() == AdType.BANNER || ad.response.adapterManifest() != AdapterManifest.PRIVONOR) {
      owner.sendEvent("PAUSE", ad.response)
    }
  }
}
