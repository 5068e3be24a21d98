package io.privonor.wave.dsp.ads

/**
 * Receives the bid token asked for with getBidToken.
 */
fun interface BiddingTokenListener {

    /** Called with the bid token; it is empty when the SDK is not initialized. */
    fun onTokenReady(token: String)
}
