package io.privonor.wave

/**
 * Failure callback of the s2s View call sent by ViewRequestAction.
 */
internal class ViewSentHandler(
    private val owner: AdClickHandler,
    private val ad: BidContext,
) : (Any?) -> Unit {
    // Nothing in the tree tells what a failed View does beyond the click's counterpart: it is logged.
    override fun invoke(error: Any?) = logError("onFailure: failed to trigger S2S view", 4)
}
