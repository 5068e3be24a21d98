/*
 * Builds fresh RequestHeaders from the current SDK environment on every call.
 */
package io.privonor.wave

object ConsentStateFactory : () -> RequestHeaders {
    override fun invoke() = RequestHeaders(WaveContext.sdkEnvironment)
}
