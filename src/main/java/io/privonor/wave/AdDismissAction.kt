package io.privonor.wave

/**
 * The event's contents are ignored; any event dismisses the target.
 */
class AdDismissAction(val target: ActionTarget) : (ActivityEvent) -> Unit {
    override fun invoke(event: ActivityEvent) {
        target.dismiss()
    }
}
