/*
 * Holds the bid token, the two failure reasons, and the listener and provider pair through which
 * AdapterStateHolder asks an adapter's registry for a token.
 */
package io.privonor.wave.mediation.adapter

import io.privonor.wave.ad.AdType

/**
 * An adapter's bid token for a request; null when it has none.
 */
data class BidInfo(val bidToken: String?)

open class AdapterBidInfoFailureException(message: String) : Exception(message) {
    object AdapterNotAvailable : AdapterBidInfoFailureException("Adapter not available")
    object Timeout : AdapterBidInfoFailureException("Adapter bid info timeout")
}

interface AdapterBidInfoListener {
    fun onAvailable(bidInfo: BidInfo)
    fun onFailure(exception: AdapterBidInfoFailureException)
}

fun interface AdapterBidInfoProvider {
    fun getBidInfo(adType: AdType, listener: AdapterBidInfoListener)
}
