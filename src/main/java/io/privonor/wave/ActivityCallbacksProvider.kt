/*
 * Supplies a new ActivityLifecycleObserver, built on AppModule's application context, each time it
 * is invoked.
 */
package io.privonor.wave

internal object ActivityCallbacksProvider : () -> ActivityLifecycleObserver {
    override fun invoke(): ActivityLifecycleObserver {
        val application = AppModule.applicationContext
        return ActivityLifecycleObserver(application)
    }
}
