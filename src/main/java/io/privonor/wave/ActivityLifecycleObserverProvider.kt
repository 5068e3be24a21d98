/*
 * Supplies the activity lifecycle observer held in WaveContext's lazy holder, typed to callers as
 * Any?.
 */
package io.privonor.wave

@Suppress("MagicNumber")
internal object ActivityLifecycleObserverProvider : () -> Any? {
    override fun invoke(): ActivityLifecycleObserver {
        return WaveContext.activityLifecycleObserverLazy.value
    }
}
