package io.privonor.wave

private class ForwardingCallback(
    private val adActionListener: AdActionListener
) : (DspCustomEventData) -> Unit {
    /**
     * Passes each DSP custom event unchanged to the action listener.
     */
    override fun invoke(eventData: DspCustomEventData) {
        adActionListener.handleEvent(eventData)
    }
}
