/*
 * Relays the application's activity lifecycle events to a set of added listeners, handing each
 * event to cpuExecutor so the listeners run after the framework callback returns. No events arrive
 * until register is called, and repeat calls change nothing. Saving instance state is the only
 * event that is not forwarded.
 */
package io.privonor.wave

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.privonor.wave.threading.cpuExecutor

class ActivityLifecycleObserver constructor(private val application: Application) :
    Application.ActivityLifecycleCallbacks {

    // Added to from other threads while the executor walks it, so each walk reads a snapshot.
    val callbacks =
        java.util.concurrent.CopyOnWriteArraySet<io.privonor.wave.ActivityLifecycleCallbacks>()

    /**
     * Guards register so the observer is attached to the application only once.
     */
    private var registered = false

    fun register() {
        if (registered) {
            return
        }

        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Each override captures the activity and walks the listener set inside the executor task, so
     * a listener added before that task runs also receives the event.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        cpuExecutor {
            callbacks.forEach { it.onActivityCreated(activity) }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        cpuExecutor {
            callbacks.forEach { it.onActivityStarted(activity) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        cpuExecutor {
            callbacks.forEach { it.onActivityResumed(activity) }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        cpuExecutor {
            callbacks.forEach { it.onActivityPaused(activity) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        cpuExecutor {
            callbacks.forEach { it.onActivityStopped(activity) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        cpuExecutor {
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }
    }

    /**
     * Adding a listener that is already in the set has no effect, since the set keeps one copy of
     * each equal element.
     */
    fun addCallback(callback: ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }
}
