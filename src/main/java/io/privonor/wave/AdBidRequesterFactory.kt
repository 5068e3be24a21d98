package io.privonor.wave

object AdBidRequesterFactory : () -> AdBidRequester {
    /**
     * Each call builds a new requester, with the ad event dispatcher as its state notifier.
     */
    override fun invoke(): AdBidRequester = AdBidRequester(
        bidTokenGenerator = LazyDependencies.bidTokenGenerator.value,
        biddingAdRepository = LazyDependencies.requestContext.value,
        adLoader = LazyDependencies.adLoader.value,
        adPresenter = LazyDependencies.adShower.value,
        stateNotifier = LazyDependencies.adEventDispatcher.value
    )
}
