package io.privonor.wave.mediation.adapter.init

import android.content.Context

/**
 * Starts one ad network's adapter; found by reflection from its AdapterManifest and built
 * through its no-argument constructor.
 */
abstract class AdapterInitializer {
    abstract fun initialize(
        context: Context,
        config: AdapterInitializationConfig,
        listener: AdapterInitializationListener
    )
}

interface AdapterInitializationListener {
    fun onSuccess(registry: AdapterRegistry)
    fun onFailure(exception: AdapterInitializationException)
}

open class AdapterInitializationException(message: String) : Exception(message) {
    object NotImplemented : AdapterInitializationException("Adapter not implemented")
    object Timeout : AdapterInitializationException("Adapter initialization timeout")
}
