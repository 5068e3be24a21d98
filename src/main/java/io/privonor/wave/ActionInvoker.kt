package io.privonor.wave

internal class ActionInvoker(private val target: AdEventListener2) : (BidContext) -> Unit {
    /**
     * bidContext is ignored; target must also be an AdActionHandler or the cast throws.
     */
    override fun invoke(bidContext: BidContext) {
        (target as AdActionHandler).onUserRewarded()
    }
}
