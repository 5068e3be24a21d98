package io.privonor.wave

/**
 * Sends an [AcceptAllLayer] with the event code 1 to the TCF service of [owner].
 */
internal class DispatchEventAction(
    private val owner: TcfViewModel,
) : () -> Unit {

    /**
     * Every invoke sends this same code.
     */
    private val eventCode: Int = 1

    override fun invoke() {
        owner.tcfService.applyConsentState(AcceptAllLayer(eventCode))
    }
}
