/*
 * Creates a new DisplayInfoCallback bound to the given network type monitor on each call.
 */
package io.privonor.wave

internal class DisplayInfoCallbackFactory(private val source: NetworkTypeMonitor) :
    () -> DisplayInfoCallback {
    override fun invoke() =
        DisplayInfoCallback(source)
}
