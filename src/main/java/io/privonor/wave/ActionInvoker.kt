/*
 * Bid-context callback that, when invoked, only tells its target the user was rewarded.
 */
package io.privonor.wave

internal class ActionInvoker(private val target: AdEventListener2) : (BidContext) -> Unit {
    /**
     * bidContext is ignored.
     */
    override fun invoke(bidContext: BidContext) {
        target.onUserRewarded()
    }
}
