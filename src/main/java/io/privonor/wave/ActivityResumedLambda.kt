/*
 * Logs the resumed Activity's component name, then forwards onActivityResumed to every callback
 * registered on the observer, in list order.
 */
package io.privonor.wave

import android.app.Activity

class ActivityResumedLambda(
    private val activity: Activity,
    private val callbacks: ActivityLifecycleObserver
) : () -> Unit {
    override fun invoke() =
        Logger.debug("ActivityHandler#onActivityResumed: ${activity.componentName}")
            .also {
                callbacks.callbacks.forEach {
                    it.onActivityResumed(activity)
                }
            }
}
