/*
 * Returns the current value of WaveContext.networkRequester each time it is invoked.
 */
package io.privonor.wave

object ServiceGetter : () -> NetworkRequester {
    override fun invoke(): NetworkRequester = WaveContext.networkRequester.value
}
