package io.privonor.wave

/**
 * Registered on the ad-event listeners of the OM session manager.
 */
internal class OmSessionStartAction(private val manager: OmSessionManager) : (Any?) -> Unit {
    // Nothing in the tree tells what this listener does with the event: it does nothing.
    override fun invoke(event: Any?) = Unit
}
