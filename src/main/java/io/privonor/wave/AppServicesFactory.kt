/*
 * Builds a new OmSessionManager on each call from the application context and three shared
 * dependencies, each read through its value.
 */
package io.privonor.wave

import android.app.Application

internal object AppServicesFactory : () -> OmSessionManager {
    override fun invoke(): OmSessionManager {
        val application = LazyDependencies.applicationContext
        val omTagLoader = LazyDependencies.omsdkScriptLoader.value
        val dspAdStateNotifier = LazyDependencies.dspAdStateNotifier.value
        val adStateNotifier = LazyDependencies.adEventDispatcher.value
        return OmSessionManager(application, omTagLoader, dspAdStateNotifier, adStateNotifier)
    }
}
