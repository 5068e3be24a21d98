package io.privonor.wave

import io.privonor.wave.sdk.PrivonorCMPListener

/**
 * Runs the held show flow once the consent screen is finished with.
 */
internal class ConsentCallback(private val action: () -> Unit) : PrivonorCMPListener {
    override fun onPresented() {}

    override fun onFinished() = action()
}
