package io.privonor.wave.sdk

/**
 * Get notified when the SDK has finished initializing.
 */
interface PrivonorInitializationListener {

    /**
     * Called once the SDK is initialized; ads can be loaded from here on.
     */
    fun onInitializationCompleted()
}
