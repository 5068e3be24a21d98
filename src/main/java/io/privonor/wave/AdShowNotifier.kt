/*
 * Calls onShow on the provider's current show listener, or does nothing when none is set.
 */
package io.privonor.wave

class AdShowNotifier(
    private val provider: AdShowStateListener
) : () -> Unit {
    override fun invoke() {
        provider.showListener?.onShow()
    }
}
