/*
 * A shared zero-argument callback that does nothing, for callers that need one.
 */
package io.privonor.wave

object UnitLambda : Function0<Unit> {
    override fun invoke() {
        // No-op callback.
    }
}
