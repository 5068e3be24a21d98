package io.privonor.wave.sdk

/**
 * Get notified when the consent screen opens and when the user is done with it.
 */
interface PrivonorCMPListener {

    /** Called when the consent screen is presented. */
    fun onPresented()

    /** Called when the consent flow has finished, or was not needed. */
    fun onFinished()
}
