/*
 * Forwards an ad click to the controller's fullscreen listener.
 */
package io.privonor.wave

class AdClickedCallback2(val owner: AdShowController) : () -> Unit {
    override fun invoke() {
        owner.getFullscreenListener().onAdClicked()
    }
}
