/*
 * Function object that returns WaveContext's adLifecycleTracker value on each call; INSTANCE is
 * shared.
 */
package io.privonor.wave

class AdLifecycleTrackerProvider : () -> WaveAdLifecycleTracker {

    override fun invoke(): WaveAdLifecycleTracker = WaveContext.adLifecycleTracker.value

    companion object {
        @JvmField
        val INSTANCE = AdLifecycleTrackerProvider()
    }
}
