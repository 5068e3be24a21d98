/*
 * When run, asks the bidding token provider held in LazyDependencies for a token, handing over the
 * listener fixed at construction.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.BiddingTokenListener

internal class BiddingTokenRegistrar(

    private val listener: BiddingTokenListener,

    ) : Function0<Unit> {

    override fun invoke() {
        LazyDependencies.biddingTokenProvider.value.requestBiddingToken(
            listener = listener
        )
    }
}
