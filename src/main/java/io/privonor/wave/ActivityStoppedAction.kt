/*
 * Deferred action that logs the stopped activity's component name and then forwards
 * onActivityStopped to each callback held in the observer's callbacks collection.
 */
package io.privonor.wave

import android.app.Activity

internal class ActivityStoppedAction(
    private val activity: Activity,
    private val callbacks: ActivityLifecycleObserver
) : () -> Unit {
    override fun invoke() {
        Log.debug("ActivityHandler#onActivityStopped: ${activity.componentName}")
        callbacks.callbacks.forEach { it.onActivityStopped(activity) }
    }
}
