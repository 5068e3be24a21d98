/*
 * Adds an AdStateUpdateAction for the request under its ad ID to the notifier's
 * skipListenersByKey, through AdEventDispatcher2.
 */
package io.privonor.wave

class RegisterAdAction(
    val request: AdViewModel
) : () -> Unit {
    override fun invoke() {
        val notifier = request.adStateNotifier
        val id = request.adId
        val action = AdStateUpdateAction(request)
        AdEventDispatcher2.addAction(notifier.skipListenersByKey, id, action)
    }
}
