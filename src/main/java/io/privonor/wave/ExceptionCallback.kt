/*
 * Lets a captured exception be delivered later, with no arguments, by passing it to the stored
 * callback.
 */
package io.privonor.wave

internal class ExceptionCallback(
    private val callback: (Exception) -> Unit,
    private val error: Exception
) : () -> Unit {
    override fun invoke() {
        callback(error)
    }
}
