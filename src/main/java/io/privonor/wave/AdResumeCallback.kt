package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.ad.RetrievedAd

internal class AdResumeCallback(
    private val handler: TrackingEventSender,
) : (RetrievedAd) -> Unit {

    override fun invoke(ad: RetrievedAd) {
        val adType = AdUtils.getAdType(ad.response)
        // Sends RESUME for every banner, and for other ad types only when isValid fails.
        if (adType == AdType.BANNER || !isValid(ad.response)) {
            handler.sendEvent("RESUME", ad.response)
        }
    }
}
