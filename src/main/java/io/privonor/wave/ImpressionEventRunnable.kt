package io.privonor.wave

/**
 * Reads the impression passed to the listener's success callback through the proxy's accessors
 * and keeps it as the callback's pending launch; a failure goes to the callback.
 */
internal class ImpressionEventRunnable(
    private val proxy: ImpressionCallbackProxy,
    private val args: Array<Any?>?,
    private val callback: ReceiverCallback,
) : () -> Unit {
    override fun invoke() {
        val impression = args?.firstOrNull() ?: return
        try {
            val data = ImpressionData(
                cpm = proxy.revenueAccessor.value.invoke(impression)?.toString(),
                auctionId = proxy.currencyAccessor.value.invoke(impression) as? String,
                dsp = proxy.networkNameAccessor.value.invoke(impression) as? String,
                // Takes the first non-null of the ad unit and the placement.
                placementId = (proxy.adUnitAccessor.value.invoke(impression)
                    ?: proxy.precisionAccessor.value.invoke(impression)) as? String,
            )
            callback.owner.pendingLaunch = callback.eventKey to data
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }
}
