package io.privonor.wave

/**
 * Forwards an event for [placement] with [name], [items] and [extras] to the ad state notifier
 * of [container].
 */
internal class SaveAdAction(
    val container: AdViewModel,
    val placement: BaseFullscreenAd,
    val items: List<*>,
    val name: String,
    val extras: Map<*,*>
) : Function0<Unit> {
    /**
     * Arguments go to dispatchDgEvent as placement, name, items, extras, which is not the
     * constructor order.
     */
    override fun invoke() {
        container.adStateNotifier.dispatchDgEvent(placement, name, items, extras)
    }
}
