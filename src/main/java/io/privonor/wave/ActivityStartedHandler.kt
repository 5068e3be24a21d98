/*
 * Logs that an activity started and forwards the event to the observer's registered callbacks.
 */
package io.privonor.wave

import android.app.Activity

internal class ActivityStartedHandler(
    private val activity: Activity,
    private val listeners: ActivityLifecycleObserver,
) : () -> Unit {
    override fun invoke() {
        log(message = "ActivityHandler#onActivityStarted: ${activity.componentName}")
        // Callbacks run synchronously, in the collection's iteration order.
        listeners.callbacks.forEach {
            it.onActivityStarted(activity)
        }
    }
}
