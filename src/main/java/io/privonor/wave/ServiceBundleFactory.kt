/*
 * Supplies BidTokenGenerator instances built from six shared dependencies.
 */
package io.privonor.wave

internal object ServiceBundleFactory : () -> BidTokenGenerator {
    /**
     * Each call builds a new BidTokenGenerator from the shared dependencies.
     */
    override fun invoke(): BidTokenGenerator {
        // Each dependency is resolved through its value before construction, so a dependency that
        // throws while resolving fails this call before any generator exists.
        val sdkConfigStore = LazyDependencies.sdkConfigStore.value
        val wrapperInfoStore = LazyDependencies.wrapperInfoStore.value
        val tcfConsentManager = LazyDependencies.tcfConsentManager.value
        val consentFlags = LazyDependencies.consentFlags.value
        val deviceDataCollector = LazyDependencies.deviceDataCollector.value
        val errorReporter = LazyDependencies.errorReporter.value
        return BidTokenGenerator(
            sdkConfigStore,
            wrapperInfoStore,
            tcfConsentManager,
            consentFlags,
            deviceDataCollector,
            errorReporter,
        )
    }
}
