/*
 * Deferred task that logs the destroyed activity, then passes it to onActivityDestroyed of every
 * callback the observer holds.
 */
package io.privonor.wave

import android.app.Activity

class ActivityDestroyedAction(
    private val activity: Activity,
    private val manager: ActivityLifecycleObserver,
) : () -> Unit {

    override fun invoke() {
        Logger.debug("ActivityHandler#onActivityDestroyed: ${activity.componentName}")
        manager.callbacks.forEach {
            it.onActivityDestroyed(activity)
        }
    }
}
