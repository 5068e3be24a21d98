package io.privonor.wave

internal object ServiceBundleFactory : () -> BidTokenGenerator {
    /**
     * Each call builds a new BidTokenGenerator from the shared dependencies. A dependency of a
     * different type makes its cast throw ClassCastException.
     */
    override fun invoke(): BidTokenGenerator {
        val lazyDependency = LazyDependencies.sdkConfigStore
        val sdkConfigStore = lazyDependency.value as SdkConfigStore
        val lazyDependency2 = LazyDependencies.wrapperInfoStore
        val wrapperInfoStore = lazyDependency2.value as WrapperInfoStore
        val lazyDependency3 = LazyDependencies.tcfConsentManager
        val tcfConsentManager = lazyDependency3.value as TcfConsentManager
        val lazyDependency4 = LazyDependencies.consentFlags
        val consentFlags = lazyDependency4.value as ConsentFlags
        val lazyDependency5 = LazyDependencies.deviceDataCollector
        val deviceDataCollector = lazyDependency5.value as DeviceDataCollector
        val lazyDependency6 = LazyDependencies.errorReporter
        val adEventListener = lazyDependency6.value as AdEventListener3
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
