package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

/**
 * Failure callback of the inspect event: reports the error with the ad's response.
 */
internal class CaptureResultCallback(
    private val owner: WaveAdLifecycleTracker,
    private val ad: RetrievedAd,
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        owner.sentryReport.report("FAILED_INSPECT_EVENT", error as Throwable, ad.response)
    }
}
