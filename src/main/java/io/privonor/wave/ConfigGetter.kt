/*
 * Returns the current value of WaveContext.adEventDispatcher each time it is invoked.
 */
package io.privonor.wave

object ConfigGetter : () -> AdEventDispatcher4 {
    override fun invoke(): AdEventDispatcher4 = WaveContext.adEventDispatcher.value
}
