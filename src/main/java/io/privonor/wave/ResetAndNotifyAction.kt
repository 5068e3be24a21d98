/*
 * Applies an accept-all state for layer 2 through the owner's service, then posts null as the
 * partner list.
 */
package io.privonor.wave

internal class ResetAndNotifyAction(private val owner: ConsentPreferencesViewModel) : () -> Unit {

    override fun invoke() {
        val layer = AcceptAllLayer(layer = 2)
        owner.tcfService.applyConsentState(layer)
        owner.mutableViewPartners.postValue(null)
    }

}
