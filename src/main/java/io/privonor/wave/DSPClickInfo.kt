/*
 * Click data: bid context, optional clickthrough, tracking URLs and extras; DspClickInfo is an
 * alias.
 */
package io.privonor.wave

data class DSPClickInfo(
    val ad: BidContext,
    val clickthrough: String?,
    val trackingUrls: List<String>,
    val extras: Map<String, Any?>,
)
typealias DspClickInfo = DSPClickInfo
