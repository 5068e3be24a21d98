/*
 * Sends the finish state to the tracker kept for this tracking id and ad type, then drops that
 * tracker from the map.
 */
package io.privonor.wave

internal class HandleFinishEventTask(
    private val adType: OmAdType,
    private val sessionManager: OmSessionManager,
    private val trackingId: String
) : () -> Unit {
    override fun invoke() {
        val adKey = createOmAdKey(trackingId, adType)

        WaveLogger.log("OMPrivonor#handleFinishEvent: $adKey")

        // If no tracker is stored for the key, nothing is tracked and the remove below changes
        // nothing.
        sessionManager.trackers.value[adKey]?.trackEvents(OmAdEvent.FinishState)
        sessionManager.trackers.value.remove(adKey)
    }
}
