/*
 * When invoked, passes the stored completion ID to the listener's onComplete callback.
 */
package io.privonor.wave

import io.privonor.wave.sdk.PrivonorAdListener

internal class CompletionCallback(
    private val completionId: String, private val listener: PrivonorAdListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onComplete(completionId)
    }
}
