/*
 * Passes each partner list to the owner's adapter, which is created on first access.
 */
package io.privonor.wave

internal class SubmitListAction(private val owner: AdvertisingPreferencesDialogFragment) : (List<AdvertisingPartner>) -> Unit {

    override fun invoke(data: List<AdvertisingPartner>) {
        owner.adapterLazy.value.submitList(data)
    }

}
