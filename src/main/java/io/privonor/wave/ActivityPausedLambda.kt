/*
 * Logs the paused activity's component name, then calls onActivityPaused on each of the observer's
 * callbacks.
 */
package io.privonor.wave

import android.app.Activity

class ActivityPausedLambda(
    val activity: Activity,
    val handler: ActivityLifecycleObserver,
) : () -> Unit {
    override fun invoke() {
        Logger.debug("ActivityHandler#onActivityPaused: ${activity.componentName}")
        handler.callbacks.forEach { it.onActivityPaused(activity) }
    }
}
