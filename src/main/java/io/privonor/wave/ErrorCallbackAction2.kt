/*
 * Acts as a deferred callback: when invoked, it passes the captured exception to the listener's
 * onError.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorAdListener

class ErrorCallbackAction2(
    private val listener: PrivonorAdListener,
    private val exception: Exception
) : () -> Unit {
    override fun invoke() {
        listener.onError(exception)
    }
}
