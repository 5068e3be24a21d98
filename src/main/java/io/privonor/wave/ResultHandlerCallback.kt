/*
 * Forwards each impression it receives to the host's notifyImpressionListeners.
 */
package io.privonor.wave

class ResultHandlerCallback(private val host: ImpressionNotifier2) : Function1<AdImpressionData, Unit> {
    override fun invoke(impressionData: AdImpressionData) {
        host.notifyImpressionListeners(impressionData)
    }
}
