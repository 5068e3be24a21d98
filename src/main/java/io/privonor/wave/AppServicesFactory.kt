package io.privonor.wave

import android.app.Application

internal object AppServicesFactory : () -> OmSessionManager {
    /**
     * Each call builds a new OmSessionManager. The arguments are positional, and
     * AdEventDispatcher4 is passed last.
     */
    override fun invoke(): OmSessionManager {
        val application = LazyDependencies.applicationContext
        val lazyDependency2 = LazyDependencies.omsdkScriptLoader
        val omTagLoader = lazyDependency2.value
        val lazyDependency3 = LazyDependencies.dspAdStateNotifier
        val events = lazyDependency3.value
        val lazyDependency4 = LazyDependencies.adEventDispatcher
        val omSession = lazyDependency4.value
        return OmSessionManager(application, omTagLoader, events, omSession)
    }
}
