/*
 * Each call builds a new RewardedVideoAdapter from the shared lazy loader and presenter.
 */
package io.privonor.wave

object PairedServiceFactory : () -> RewardedVideoAdapter {
    override fun invoke(): RewardedVideoAdapter = RewardedVideoAdapter(
        loader = LazyDependencies.adLoader.value,
        presenter = LazyDependencies.adShower.value
    )
}
