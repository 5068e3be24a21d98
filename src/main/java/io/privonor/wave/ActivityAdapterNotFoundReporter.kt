package io.privonor.wave

import android.app.Activity
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.exceptions.ActivityAdapterNotFoundException

/**
 * Reports a capture that found no adapter for the activity, with the ad's response and the
 * activity's class name.
 */
internal class ActivityAdapterNotFoundReporter(
    private val owner: WaveAdLifecycleTracker,
    private val error: ActivityAdapterNotFoundException,
    private val ad: RetrievedAd,
    private val activity: Activity,
) : () -> Unit {

    override fun invoke() {
        owner.sentryReport.report(
            "ACTIVITY_ADAPTER_NOT_FOUND",
            error,
            ad.response,
            mapOf("activity" to activity.javaClass.name)
        )
    }
}
