package io.privonor.wave

/**
 * Runs on the UI thread for the SHOW event of an OM-tracked ad: the ad's tracker records the
 * impression. Without a tracker for the ad, nothing is recorded.
 */
internal class FullscreenEventDispatcher(
    private val manager: OmSessionManager,
    private val data: DspCustomEventData
) : () -> Unit {
    override fun invoke() {
        val key = createOmAdKey(data.ad.adId, OmSessionManager.resolveOmAdType(data))
        manager.trackers.value[key]?.trackEvents(OmAdEvent.ImpressionState)
    }
}
