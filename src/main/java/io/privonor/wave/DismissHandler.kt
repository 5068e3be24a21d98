package io.privonor.wave

internal class DismissHandler(private val presenter: ActionTarget) : (ActivityEvent) -> Unit {
    /**
     * Any pause event reaches the presenter's onAdPaused; the event itself is never read.
     */
    override fun invoke(event: ActivityEvent) {
        presenter.onAdPaused()
    }
}
