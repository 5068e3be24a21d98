package io.privonor.wave

import io.privonor.wave.internal.WaveLifecycle

/**
 * Stamps the time an activity of the app stops or is destroyed into the lifecycle's status, for
 * the daily-open check waiting on it.
 */
class AdPartnersController(
    val activityLifecycleObserver: ActivityLifecycleObserver,
    val lifecycle: WaveLifecycle,
) {
    private var started = false

    private val callbacks = WaveLifecycleCallbacks(this)

    /** Adds the activity callbacks once; later calls do nothing. */
    fun start() {
        if (started) return
        started = true
        activityLifecycleObserver.addCallback(callbacks)
    }

    /** Takes the activity callbacks off again; a later start adds them anew. */
    fun shutdown() {
        started = false
        activityLifecycleObserver.callbacks.remove(callbacks)
    }
}
