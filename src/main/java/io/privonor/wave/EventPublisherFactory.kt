package io.privonor.wave

internal object EventPublisherFactory : () -> Any {
    /**
     * Both dependencies are resolved at call time; the first access creates them.
     */
    override fun invoke() = DspAdContext(
        adEventDispatcher = LazyDependencies.lazyDependency32.value,
        networkRequester = LazyDependencies.lazyDependency04.value
    )
}
