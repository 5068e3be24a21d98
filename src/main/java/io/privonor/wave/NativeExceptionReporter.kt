/*
 * A deferred action that, when invoked, sends the throwable to the owner's sentryReport under
 * NATIVE_CODE_EXCEPTION, with the ad's response attached.
 */
package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

class NativeExceptionReporter(
    private val owner: WaveAdLifecycleTracker,
    private val error: Throwable,
    private val ad: RetrievedAd,
) : Function0<Unit> {

    override fun invoke() {
        owner.sentryReport.report(
            "NATIVE_CODE_EXCEPTION",
            error,
            ad.response
        )
    }
}
