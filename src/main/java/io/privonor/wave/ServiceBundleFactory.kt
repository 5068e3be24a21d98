package io.privonor.wave

internal object ServiceBundleFactory : () -> BidTokenGenerator {
    /**
     * Each call builds a new BidTokenGenerator from the shared dependencies.
     */
    override fun invoke(): BidTokenGenerator {
        val lazyDependency = LazyDependencies.sdkConfigStore
        val sdkConfigStore = lazyDependency.value
        val lazyDependency2 = LazyDependencies.wrapperInfoStore
        val wrapperInfoStore = lazyDependency2.value
        val lazyDependency3 = LazyDependencies.tcfConsentManager
        val tcfConsentManager = lazyDependency3.value
        val lazyDependency4 = LazyDependencies.consentFlags
        val consentFlags = lazyDependency4.value
        val lazyDependency5 = LazyDependencies.deviceDataCollector
        val deviceDataCollector = lazyDependency5.value
        val lazyDependency6 = LazyDependencies.errorReporter
        val adEventListener = lazyDependency6.value
        return BidTokenGenerator(
            sdkConfigStore,
            wrapperInfoStore,
            tcfConsentManager,
            consentFlags,
            deviceDataCollector,
            adEventListener,
        )
    }
}
