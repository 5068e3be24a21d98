/*
 * Returns the LaunchController from WaveContext.launchLazy each time it is invoked.
 */
package io.privonor.wave

object TypedValueSupplier : () -> LaunchController {
    override fun invoke(): LaunchController {
        return WaveContext.launchLazy.value
    }
}
