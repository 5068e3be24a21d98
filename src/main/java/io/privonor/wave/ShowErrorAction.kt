package io.privonor.wave

import io.privonor.wave.sdk.PrivonorAdShowListener

/** Delivers a show error to the host's [PrivonorAdShowListener]. */
class ShowErrorAction(
    val listener: PrivonorAdShowListener?,
    val error: Exception
) : () -> Unit {
    /**
     * A null listener turns this into a no-op, and the error is dropped.
     */
    override fun invoke() {
        listener?.onError(error)
    }
}
