/*
 * Error callback that discards any exception it receives and does nothing.
 */
package io.privonor.wave

internal object IgnoreExceptionCallback : (Exception) -> Unit {
    override fun invoke(p1: Exception) = Unit
}
