/*
 * Forwards each activity creation to NativeBridge and passes anything thrown to a
 * LifecycleErrorTask run on the CPU executor with the tracker. The other lifecycle callbacks are
 * empty.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.threading.cpuExecutor

internal class ActivityLifecycleForwarder(
    private val tracker: LifecycleReportHolder,
) : ActivityLifecycleListener {
    override fun onActivityCreated(activity: Activity) {
        try {
            NativeBridge.b(activity)
        } catch (throwable: Throwable) {
            // Catching Throwable keeps a failure from escaping the creation callback.
            cpuExecutor(LifecycleErrorTask(
                tracker,
                throwable,
            ))
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
