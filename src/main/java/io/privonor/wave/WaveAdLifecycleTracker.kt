/*
 * Bundles the notifiers and reporters used by ad tracking, along with a mutable slot holding the
 * current Activity.
 */
package io.privonor.wave

import android.app.Activity

class WaveAdLifecycleTracker(
    val adStateNotifier: AdEventDispatcher4,
    val activityLifecycleNotifier: ActivityLifecycleObserver,
    val inspectDataProvider: DefaultRequestFactory,
    val eventPoster: InspectReporter,
    val sentryReport: AdEventListener3
) {
    var registered = false
    var activity: Activity? = null

    /**
     * The registered flag turns repeat calls into no-ops, so exactly one capture handler and one
     * activity tracker are ever added.
     */
    fun registerCallbacks() {
        if (registered) return
        registered = true
        adStateNotifier.successListeners.add(
            AdCaptureHandler(this)
        )
        activityLifecycleNotifier.callbacks.add(
            CurrentActivityTracker(this)
        )
    }
}
