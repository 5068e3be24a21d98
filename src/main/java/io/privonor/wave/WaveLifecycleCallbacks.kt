package io.privonor.wave

import android.app.Activity

/**
 * Only stop and destroy events matter here. Both stamp the current time.
 */
internal class WaveLifecycleCallbacks(private val owner: AdPartnersController) :
    ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity) {
        // no op
    }

    override fun onActivityStarted(activity: Activity) {
        // no op
    }

    override fun onActivityResumed(activity: Activity) {
        // no op
    }


    override fun onActivityPaused(activity: Activity) {
        // no op
    }

    override fun onActivityStopped(activity: Activity) {
        // Store the current time and hand it once to every waiting listener.
        val status = owner.lifecycle.waveStatus
        val now = System.currentTimeMillis()
        // The value is stored before the listeners run, so they see the new time. Clearing
        // afterwards makes each listener fire only once.
        status.value = now
        for (listener in status.listeners) {
            listener.invoke(now)
        }
        status.listeners.clear()

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Store the current time and hand it once to every waiting listener.
        val status = owner.lifecycle.waveStatus
        val now = System.currentTimeMillis()
        status.value = now
        for (listener in status.listeners) {
            listener.invoke(now)
        }
        status.listeners.clear()

    }
}
