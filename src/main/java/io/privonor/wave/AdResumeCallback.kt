package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterManifest

internal class AdResumeCallback(
    private val handler: TrackingEventSender,
) : (RetrievedAd) -> Unit {

    override fun invoke(ad: RetrievedAd) {
        val adType = AdUtils.getAdType(ad.response)
        // Sends RESUME for every banner, and for other ad types only when the own adapter does not
        // serve the ad (its player reports RESUME itself).
        if (adType == AdType.BANNER || ad.response.adapterManifest() != AdapterManifest.PRIVONOR) {
            handler.sendEvent("RESUME", ad.response)
        }
    }
}
