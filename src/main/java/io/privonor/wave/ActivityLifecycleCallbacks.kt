package io.privonor.wave

import android.app.Activity

/**
 * The activity events ActivityLifecycleObserver forwards to its added callbacks, each with the
 * activity alone.
 */
interface ActivityLifecycleCallbacks {
    fun onActivityCreated(activity: Activity)
    fun onActivityStarted(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityStopped(activity: Activity)
    fun onActivityDestroyed(activity: Activity)
}

typealias ActivityLifecycleListener = ActivityLifecycleCallbacks
