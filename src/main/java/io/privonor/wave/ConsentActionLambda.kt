/*
 * Forwards the held fullscreen ad event to the view model's ad state notifier.
 */
package io.privonor.wave

class ConsentActionLambda(
    val event: BaseFullscreenAd,
    val owner: AdViewModel,
) : () -> Unit {
    override fun invoke() {
        owner.adStateNotifier.dispatchAdEvent(event)
    }
}
