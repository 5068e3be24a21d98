package io.privonor.wave

internal class DismissHandler(private val presenter: ActionTarget) : (ActivityEvent) -> Unit {
    /**
     * Any activity event dismisses the presenter; the event itself is never read.
     */
    override fun invoke(event: ActivityEvent) {
        presenter.dismiss()
    }
}
