package io.privonor.wave

/**
 * Forwards an event for [placement] with [name], [items] and [extras] to the ad state notifier
 * of [container].
 */
internal class SaveAdAction(
    val container: AdViewModel,
    val placement: BaseFullscreenAd,
    val items: List<String>,
    val name: String?,
    val extras: Map<String, Any?>
) : Function0<Unit> {
    /**
     * Arguments go to dispatchDspClick as placement, name, items, extras, which is not the
     * constructor order.
     */
    override fun invoke() {
        container.adStateNotifier.dispatchDspClick(placement, name, items, extras)
    }
}
