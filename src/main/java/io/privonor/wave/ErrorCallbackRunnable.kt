/*
 * Pairs a callback with an error so that invoking it later delivers that error.
 */
package io.privonor.wave

internal class ErrorCallbackRunnable(
    private val callback: (Exception) -> Unit,
    private val error: Exception
) : () -> Unit {
    override fun invoke() = callback.invoke(error)
}
