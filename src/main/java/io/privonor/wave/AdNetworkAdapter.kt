/*
 * Base for network adapters: subclasses handle ad events, and impressions are recorded by default.
 */
package io.privonor.wave

abstract class AdNetworkAdapter(val adNetworkBaseClassName: String) {

    abstract fun handleAdEvent(receiverCallback: ReceiverCallback)

    open fun shouldRecordImpression(impressionData: ImpressionData): Boolean {
        return true
    }
}
