/*
 * Reacts to a retrieved ad by capturing the current activity through NativeBridge.a and sending
 * the bytes, with the ad response and a CaptureResultCallback, to the tracker's event poster.
 * Failures are reported off the calling thread via cpuExecutor.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.exceptions.ActivityAdapterNotFoundException
import io.privonor.wave.threading.cpuExecutor

/**
 * Captures a snapshot of the current activity for video ads not bid by Meta
 * and hands it to the event poster.
 */
class AdCaptureHandler(val handler: WaveAdLifecycleTracker) :
    (RetrievedAd) -> Unit {
    override fun invoke(retrievedAd: RetrievedAd) {
        // Every placement type other than these two video types stops here without a capture.
        if (
            retrievedAd.response.placement.type != PlacementType.VIDEO_REWARDED &&
            retrievedAd.response.placement.type != PlacementType.VIDEO_INTERSTITIAL
        ) {
            return
        }

        if (retrievedAd.response.bid_response.bidder.advanced_bidding == AdvancedBidding.META) {
            return
        }

        // Without a current activity on the tracker, nothing is captured or sent.
        val activity = handler.activity ?: return

        val snapshotByteArray: ByteArray? = try {
            NativeBridge.a(activity)
        } catch (e: ActivityAdapterNotFoundException) {
            // A missing activity adapter gets its own reporter, which also receives the activity.
            cpuExecutor(
                ActivityAdapterNotFoundReporter(handler, e, retrievedAd, activity),
            )
            byteArrayOf()
        } catch (e: Throwable) {
            cpuExecutor(NativeExceptionReporter(handler, e, retrievedAd))
            byteArrayOf()
        }

        // Both catch branches yield an empty array, so an inspect event is still sent after a
        // failure; only a null result from NativeBridge.a skips sending.
        snapshotByteArray?.let { byteArray ->
            handler.eventPoster.sendInspectEvent(
                retrievedAd.response,
                byteArray,
                CaptureResultCallback(handler, retrievedAd),
            )
        }
    }
}
