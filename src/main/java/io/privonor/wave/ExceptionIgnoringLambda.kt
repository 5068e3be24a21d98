/*
 * An exception handler that drops every exception passed to it without logging or rethrowing.
 */
package io.privonor.wave

object ExceptionIgnoringLambda : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
    }
}
