/*
 * Forwards every BidContext event to closeListener.onClose and ignores the context itself.
 */
package io.privonor.wave

internal class CloseHandler(private val closeListener: AdActionListener) : (BidContext) -> Unit {
    override fun invoke(it: BidContext) {
        closeListener.onClose()
    }
}
