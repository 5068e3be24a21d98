/*
 * Reports a no-connection PrivonorException to the listener, and does nothing when there is no
 * listener.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorAdShowListener

class NoInternetShowErrorAction(
    private val listener: PrivonorAdShowListener?
) : () -> Unit {
    override fun invoke() = listener?.onError(
        PrivonorException("No Internet Connection")
    ) ?: Unit
}
