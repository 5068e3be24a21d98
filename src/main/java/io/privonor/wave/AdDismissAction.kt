package io.privonor.wave

/**
 * The event's contents are ignored; any shown event reaches the target's onAdShown.
 */
class AdDismissAction(val target: ActionTarget) : (ActivityEvent) -> Unit {
    override fun invoke(event: ActivityEvent) {
        target.onAdShown()
    }
}
