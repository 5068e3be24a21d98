/*
 * Delivers a ready bidding token to its listener when invoked.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.BiddingTokenListener

class BiddingTokenCallback(
    private val listener: BiddingTokenListener,
    private val token: String
) : () -> Unit {
    override fun invoke() {
        listener.onTokenReady(token)
    }
}
