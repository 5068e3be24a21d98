/*
 * Tracks an activity for the owner. The owner's activity field is set to the most recently created
 * activity. It is cleared when that same activity resumes, and the other lifecycle callbacks do
 * nothing.
 */
package io.privonor.wave

import android.app.Activity

internal class CurrentActivityTracker(
    val owner: WaveAdLifecycleTracker
) :
    ActivityLifecycleListener {

    override fun onActivityCreated(
        activity: Activity
    ) {
        // This replaces any activity stored earlier.
        owner.activity = activity
    }

    override fun onActivityStarted(
        activity: Activity
    ) {
    }

    override fun onActivityResumed(
        activity: Activity
    ) {
        //remove Activity reference to prevent memory leak
        if (owner.activity == activity) {
            owner.activity = null
        }
    }

    override fun onActivityPaused(
        activity: Activity
    ) {
    }

    override fun onActivityStopped(
        activity: Activity
    ) {
    }

    override fun onActivityDestroyed(
        activity: Activity
    ) {
    }
}
