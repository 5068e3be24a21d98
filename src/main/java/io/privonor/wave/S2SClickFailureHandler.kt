package io.privonor.wave

internal class S2SClickFailureHandler(
    private val item: BidContext,
    private val owner: AdClickHandler,
    private val clickUrl: String,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        logError("onFailure: failed to trigger S2S click", 4)
        // Notify every click listener registered for this ad that no click result is available.
        owner.dspAdStateNotifier.skipListenersByKey[item.adId]?.forEach { it(null) }
        // Map plus lets tracking params override "privonor.url" if a key clashes.
        owner.sentryReport.report(
            "FAIL_S2S_CLICK",
            exception,
            extras = mutableMapOf("privonor.url" to clickUrl) + item.trackingParams()
        )
    }
}
