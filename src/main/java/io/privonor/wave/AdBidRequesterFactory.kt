package io.privonor.wave

object AdBidRequesterFactory : () -> AdBidRequester {
    /**
     * Each call builds a new requester, with the ad event handler acting as preloadParamsBuilder.
     */
    override fun invoke(): AdBidRequester = AdBidRequester(
        bidTokenGenerator = LazyDependencies.bidTokenGenerator.value,
        requestContext = LazyDependencies.requestContext.value,
        adLoader = LazyDependencies.adLoader.value,
        adShower = LazyDependencies.adShower.value,
        preloadParamsBuilder = LazyDependencies.adEventHandler.value
    )
}
