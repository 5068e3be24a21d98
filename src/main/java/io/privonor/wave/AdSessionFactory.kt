/*
 * Builds a new FullscreenAdShower on each call from two lazily created shared dependencies.
 */
package io.privonor.wave

internal object AdSessionFactory : () -> FullscreenAdShower {

    override fun invoke() =
        FullscreenAdShower(
            LazyDependencies.prefsCache.value, LazyDependencies.dspAdStateNotifier.value
        )
}
