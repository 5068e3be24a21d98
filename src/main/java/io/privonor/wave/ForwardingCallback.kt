/*
 * Passes each DSP custom event straight on to the ad action listener's onCustomEvent.
 */
package io.privonor.wave

internal class ForwardingCallback(
    private val adActionListener: AdActionListener
) : (DspCustomEventData) -> Unit {
    override fun invoke(eventData: DspCustomEventData) {
        adActionListener.onCustomEvent(eventData)
    }
}
