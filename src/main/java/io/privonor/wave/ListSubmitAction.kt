/*
 * Casts observed items to a DiffItem list and passes them to the partner dialog's adapter.
 */
package io.privonor.wave

internal class ListSubmitAction(private val holder: PartnerDialogFragment) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        (holder.adapter.value).submitList(items as List<DiffItem>)
    }
}
