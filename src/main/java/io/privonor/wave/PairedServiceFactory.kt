package io.privonor.wave

object PairedServiceFactory : () -> RewardedVideoAdapter {
    /**
     * Each call builds a new adapter from the lazily resolved loader and shower.
     */
    override fun invoke(): RewardedVideoAdapter = RewardedVideoAdapter(
        adLoader = LazyDependencies.adLoader.value,
        adShower = LazyDependencies.adShower.value
    )
}
