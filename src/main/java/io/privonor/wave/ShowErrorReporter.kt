/*
 * Reports any exception to the listener as a failed show, wrapped in AdShowException.
 */
package io.privonor.wave

internal class ShowErrorReporter(private val listener: AdActionListener) : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		listener.onAdShowFailed(AdShowException(it))
	}
}
