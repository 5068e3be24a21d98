/*
 * Logs the activity's component name, then calls onActivityCreated on each of the handler's
 * callbacks in iteration order.
 */
package io.privonor.wave

import android.app.Activity

internal class ActivityCreatedAction(
    private val activity: Activity,
    private val handler: ActivityLifecycleObserver
) : () -> Unit {

    override fun invoke() {
        Logger.info("ActivityHandler#onActivityCreated: ${activity.componentName}")
        handler.callbacks.forEach { cb ->
            cb.onActivityCreated(activity)
        }
    }

}
